/*
 * Shows recommended users in a horizontally scrolling list under a header and between blank
 * spacers. Each card has an avatar, an optional badge, a description line and a follow button. The
 * constructor inflates a shared recycler layout and sets a horizontal layout manager. bindView
 * fills the header and spacers, then builds the list adapter on the first bind and swaps its data
 * on later binds. The follow button's tag holds the row position, which the shared attentionClick
 * listener uses after login to open the user's home or to send a follow request and mark that row
 * as followed.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.RecommendUserItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.main.login.UserApi;

public class RecommendUserDataView extends DataView<RecommendUserItem> {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindColor(R.color.grey_light)
    int grey_light;

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;
    /**
     * Created lazily on the first bind that has users, then reused, so one adapter stays attached
     * to the list for the life of this view.
     */
    private RecyclerCommonAdapter recyclerCommonAdapter;

    public RecommendUserDataView(Context context) {
        super(context);


        View parentView = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, null);
        setView(parentView);

        topBlankDataView = new TopBlankDataView(context, parentView.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, parentView.findViewById(R.id.title_more_box));

        bottomBlankDataView = new BottomBlankDataView(context, parentView.findViewById(R.id.bottom_blank));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The horizontal orientation lays the cards side by side and lets them scroll sideways.
        mRecyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void bindView(RecommendUserItem item) {

        topBlankDataView.setData(item.getTop_blank());
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }

        // The header and spacers are filled before the empty check, so a user block with no users
        // still shows its title.
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.isMore_show(), item.isTitle_show(), false));
        if (item.getItems() == null || item.getItems().isEmpty()) {
            return;
        }
        if (recyclerCommonAdapter == null) {
            // The anonymous subclass binds one card per ItemsBean. It reads grey_light and
            // attentionClick from this data view.
            recyclerCommonAdapter = new RecyclerCommonAdapter<RecommendUserItem.ItemsBean>(context, R.layout.item_recommend_user, item.getItems()) {
                @Override
                protected void convert(RecyclerViewHolder holder, RecommendUserItem.ItemsBean bean, int position) {
                    holder.setText(R.id.username, bean.getUser_name());
                    holder.loadView(R.id.head, bean.getUser_head(), R.drawable.default_avatar, true);
                    if (TextUtils.isEmpty(bean.getCertPicUrl())) {
                        holder.getView(R.id.head_tag).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.head_tag).setVisibility(View.VISIBLE);
                        holder.loadView(R.id.head_tag, bean.getCertPicUrl(), R.color.image_def);
                    }
                    // Falls back from the description to the signature, then to a fixed
                    // placeholder. For example, an empty description with signature "hi" shows
                    // "hi".
                    if(TextUtils.isEmpty(bean.getUser_des())){
                        //没有简介时显示签名，签名为空时显示“暂无签名”
                        holder.setText(R.id.sign, TextUtils.isEmpty(bean.getSign())?"暂无签名":bean.getSign());
                    }else {
                        holder.setText(R.id.sign, bean.getUser_des());
                    }

                    // The button's text, color and background all follow areFans. attentionClick
                    // later compares this exact text to decide what a tap does.
                    holder.setText(R.id.attention, bean.areFans ? "已关注" : "关注");
                    holder.setTextColor(R.id.attention, bean.areFans ? grey_light : Color.WHITE);
                    holder.setBackgroundRes(R.id.attention, bean.areFans ? R.drawable.btn_rectangle_grey_border : R.drawable.btn_rectangle_link);
                    holder.setOnClickListener(R.id.attention, attentionClick);
                    // The adapter position is stored as a boxed Integer and unboxed again in
                    // attentionClick.
                    holder.setTag(R.id.attention, position);
                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);
        }else {
            // Later binds reuse the adapter, replacing its list and redrawing every row.
            recyclerCommonAdapter.setmDatas(item.getItems());
            recyclerCommonAdapter.notifyDataSetChanged();
        }

        // Set again on every bind, so the listener always maps a tapped position to a user id in
        // the newest item's list.
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                UrlSchemeProxy.userHome(context).userId(item.getItems().get(position).getUser_id()).go();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Shared by every follow button. The row is identified only through the tag on the tapped
     * view.
     */
    private View.OnClickListener attentionClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Before the first bind that has users there is no adapter to refresh, so taps are
            // ignored.
            if(recyclerCommonAdapter == null){
                return;
            }
            // The follow action runs only once UserApi.afterLogin calls back. The cast requires
            // the context to be an Activity.
            UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    final int position  = (int) v.getTag();
                    TextView attentionTextV  = (TextView) v;
                    //点击已关注，头像进去个人中心
                    if (getData().getItems() != null && getData().getItems().get(position) != null) {
                        RecommendUserItem.ItemsBean bean = getData().getItems().get(position);
                        // A button that already shows the followed text opens that user's home
                        // instead of sending a request.
                        if ("已关注".equals(attentionTextV.getText())) {
                            UrlSchemeProxy.userHome(context).userId(bean.getUser_id()+"").go();
                        } else {
                            Net request = Net.url("https://api.example/mag/user/v1/UserRelation/fansAdd");
                            request.param("user_id", getData().getItems().get(position).getUser_id());
                            request.get(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    // On success only the row at the stored position is marked
                                    // followed and redrawn. On failure nothing changes.
                                    if (result.success()) {
                                        getData().getItems().get(position).areFans = true;
                                        recyclerCommonAdapter.notifyItemChanged(position);
                                    }
                                }
                            });
                        }
                    }
                }
            });

        }
    };


    /**
     * Sends a request to the given url only when the button does not already read as followed.
     * When isRemove is set, mark is sent along as remove_his. On success it marks the bean as
     * followed, updates the button directly and redraws the whole list.
     */
    public void attentionToNet(String url, final TextView attentionTextV, final RecommendUserItem.ItemsBean bean, boolean isRemove, int mark) {
        if (!"已关注".equals(attentionTextV.getText())) {
            //点击没有关注
            Net request = Net.url(url);
            if (isRemove) {
                request.param("remove_his", mark);
            }
            request.param("user_id", bean.getUser_id());
            request.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        bean.areFans = true;
                        attentionTextV.setText("已关注");
                        attentionTextV.setBackgroundResource(R.drawable.btn_rectangle_grey);
                        recyclerCommonAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
