/*
 * Shows up to three recommended users as stacked rows under a header and between blank spacers.
 * Each row has an avatar, an optional badge, a description line, level and medal icons, and a
 * follow button. The list uses a vertical layout manager that refuses vertical scrolling, and each
 * bind sets the list's height from the user count so the rows fit inside the block. The adapter is
 * built on the first bind and only handed new data afterwards. The follow button's tag holds the
 * row position, which the shared attentionClick listener uses after login to open the user's home
 * or to send a follow request.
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
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.RecommendUserItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;

public class RecommendUserVerticalDataView extends DataView<RecommendUserItem> {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindColor(R.color.grey_light)
    int grey_light;

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;
    private RecyclerCommonAdapter recyclerCommonAdapter;
    /**
     * With vertical scrolling disabled, the list cannot scroll on its own, so the fixed height set
     * in bindView decides which rows show.
     */
    private LinearLayoutManager noScrollLinearLayoutManager;
    /**
     * Row height in pixels, converted from 75dp, used to size the list.
     */
    private int itemHeightVertical;
    private int itemHeightHonrizantal;
    /**
     * An extra 15dp, in pixels, added once to the list height.
     */
    private int fixHeight;
    private LinearLayoutManager linearLayoutManager;

    public RecommendUserVerticalDataView(Context context) {
        super(context);


        View parentView = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, null);
        setView(parentView);

        topBlankDataView = new TopBlankDataView(context, parentView.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, parentView.findViewById(R.id.title_more_box));

        bottomBlankDataView = new BottomBlankDataView(context, parentView.findViewById(R.id.bottom_blank));

        noScrollLinearLayoutManager = new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        noScrollLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        itemHeightVertical = IUtil.dip2px(context, 75);
        fixHeight = IUtil.dip2px(context, 15);

        mRecyclerview.setLayoutManager(noScrollLinearLayoutManager);
    }

    @Override
    public void bindView(RecommendUserItem item) {

        topBlankDataView.setData(item.getTop_blank());
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }

        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.isMore_show(), item.isTitle_show(), false));
        // The header and spacers are set before this check, so an empty user list still shows its
        // title but leaves the list and its height as they were.
        if (item.getItems() == null || item.getItems().isEmpty()) {
            return;
        }
        // Caps the count at three. For example, 5 users give 3 and 2 users give 2.
        int showUserCounts = item.getItems().size() > 3 ? 3 : item.getItems().size();
        ViewGroup.LayoutParams layoutParams = mRecyclerview.getLayoutParams();
        // For example, if 75dp converts to 150px and 15dp to 30px, three rows give 3*150+30 =
        // 480px. Rows past the third fall outside this height and cannot be scrolled to.
        layoutParams.height = itemHeightVertical * showUserCounts + fixHeight;
        mRecyclerview.setLayoutParams(layoutParams);

        // Built on the first bind that has users and reused afterwards, so one adapter and its
        // listeners stay attached.
        if (recyclerCommonAdapter == null) {
            recyclerCommonAdapter = new RecyclerCommonAdapter<RecommendUserItem.ItemsBean>(context, R.layout.item_recommend_user_vertical, item.getItems()) {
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
                    // placeholder. For example, an empty description with an empty signature shows
                    // the placeholder.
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

                    // Each icon is loaded first and then hidden when its URL is empty, so a row
                    // without a level or medal shows no empty icon space.
                    FrescoResizeUtil.loadPic((SimpleDraweeView) holder.getView(R.id.level), bean.getGroup_ico_src());
                    holder.getView(R.id.level).setVisibility(TextUtils.isEmpty(bean.getGroup_ico_src())?View.GONE:View.VISIBLE);
                    FrescoResizeUtil.loadPic((SimpleDraweeView) holder.getView(R.id.medal), bean.getMedal_pic_url());
                    holder.getView(R.id.medal).setVisibility(TextUtils.isEmpty(bean.getMedal_pic_url())?View.GONE:View.VISIBLE);
                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);
        }else {
            // The reused adapter gets the new list and redraws every row. The height above is
            // recalculated on every bind, even when the adapter is reused.
            recyclerCommonAdapter.setmDatas(item.getItems());
            recyclerCommonAdapter.notifyDataSetChanged();
        }

        // Set again on every bind, so a tapped position is mapped to a user id in the newest
        // item's list.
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
                                    // followed and redrawn. On failure the button keeps its old
                                    // state.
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
