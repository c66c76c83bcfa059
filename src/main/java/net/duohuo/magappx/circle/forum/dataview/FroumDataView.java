/*
 * Renders a waterfall row of up to two forum post cards from one ForumDataItem, filling paired
 * view arrays where index 0 is the first card and index 1 the second. bindView stores the item in
 * threadContent, which the click handlers later read by the same index. Tapping a card records a
 * browse entry and opens its link. Tapping an avatar opens the author's home page. The applaud
 * boxes run after a login check, post an add or cancel request, and on success flip the local
 * flag, adjust the count and call notifyChange().
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class FroumDataView extends DataView<ForumDataItem>{

    /**
     * Set by bindView. Every click handler below indexes into its flow item list.
     */
    ForumDataItem threadContent;
    @BindView(R.id.big_pic_list_two)
    View bigPicListTwoV;

    @BindViews({R.id.head, R.id.head_two})
    FrescoImageView[] headVs;
    @BindViews({R.id.user_name, R.id.user_name_two})
    TextView[] userNameVs;
    @BindViews({R.id.head_tag,R.id.head_tag_two})
    FrescoImageView[] headTag;
    @BindViews({R.id.des,R.id.des2})
    TextView[] des;
    @BindViews({R.id.applaudicon, R.id.applaudicon_two})
    ImageView[] applaudiconVs;
    @BindViews({R.id.applauds_count, R.id.applauds_count_two})
    TextView[] applaudsCountVs;
    @BindViews({R.id.covermap, R.id.covermap_two})
    FrescoImageView[] picVs;
    @BindViews({R.id.pic_number, R.id.pic_number_two})
    TextView[] picNumberVs;
    @BindViews({R.id.icon_play1,R.id.icon_play2})
    ImageView[] iconPlays;

    View v=null;
    Context contextV;
    MagBaseActivity activity;
    private int width;

    public FroumDataView(Context context) {
        super(context);
        contextV=context;
        // The context must be a MagBaseActivity or construction throws ClassCastException.
        activity = (MagBaseActivity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_waterfall_style,null);
        v=view;
        setView(view);
        initView(context);
    }


    private void initView(Context context) {
        //获取控件宽度
        width = (int) (IUtil.getDisplayWidth() - IUtil.dip2px(context, 15))/2;
        for (FrescoImageView picV:picVs){
            RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) picV.getLayoutParams();
            params.width=width;
            //308*414像素
            params.height=width*414/308;
            picV.setWidthAndHeight(width,width*414/308);
            //动态设置布局宽高
            picV.setLayoutParams(params);
            //设置图片加载监听器
            picV.setControllerListener(new GifsControllerListener(picV,context));
        }

    }

    @Override
    public void bindView(ForumDataItem forumDataItem) {
        threadContent = forumDataItem;
        // On null or empty data the method returns early, so views keep whatever a previous bind
        // set.
        if (threadContent==null||threadContent.getFlowItem()==null||threadContent.getFlowItem().size()==0){
            return ;
        }

        List<ForumDataItem.FlowItemBean> array = threadContent.getFlowItem();
        // Number of cards to fill: the list size capped at 2. Items beyond the second are not
        // shown.
        int list;
        //长度大于2 就显示2个view,反之显示list长度个
        if (array.size()>2){
            list=2;
        }else {
            list=array.size();
        }
        //list长度是1只显示一个view，第二个view不可见
        if (array.size()==1){
            // INVISIBLE rather than GONE keeps the second slot's space, so a single card still
            // takes half the width.
            bigPicListTwoV.setVisibility(View.INVISIBLE);
        }else {
            bigPicListTwoV.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < list; i++) {
            ForumDataItem.FlowItemBean cell = array.get(i);
            //头像
            headVs[i].loadView(cell.getUserHead(),R.drawable.default_avatar,true);
            //用户名
            userNameVs[i].setText(cell.getUserName());
            //头像标记  空则隐藏
            if (TextUtils.isEmpty(cell.getUser().getCertPicUrl())){
                headTag[i].setVisibility(View.GONE);
            }else {
                headTag[i].setVisibility(View.VISIBLE);
                headTag[i].loadView(cell.getUser().getCertPicUrl(),R.color.image_def);
            }
            //描述
            des[i].setText(cell.getTitleSpannable());

            //点赞数
            if (cell.getApplaudCount()==0){
                applaudsCountVs[i].setText("赞");
            }else {
                applaudsCountVs[i].setText(cell.getApplaudCount()+"");
            }

            //是否点赞
            if (cell.isApplaud()){
                applaudiconVs[i].setImageResource(R.drawable.btn_praise_w_f);
            }else {
                applaudiconVs[i].setImageResource(R.drawable.btn_praise_w_n);
            }

            //pic_number  图片数量为1时隐藏 否则显示数量
            if (cell.getPics().size()==1){
                picNumberVs[i].setVisibility(View.GONE);
            }else {
                picNumberVs[i].setVisibility(View.VISIBLE);
                picNumberVs[i].setText(cell.getPics().size()+"图");
            }
            //图片
            int pic=0;
            if (array.get(i).getPics().size()>1){
                pic=2;
            }else {
                pic=array.get(i).getPics().size();
            }

            if (pic >1){
                picVs[i].loadView(array.get(i).getPics().get(0).getTburl(),R.color.image_def);
                iconPlays[i].setVisibility(TextUtils.isEmpty(array.get(i).getPics().get(0).getVideoUrl())?View.GONE:View.VISIBLE);
            }else if (pic==1){
                picVs[i].loadView(array.get(i).getPics().get(0).getTburl(),R.color.image_def);
                iconPlays[i].setVisibility(TextUtils.isEmpty(array.get(i).getPics().get(0).getVideoUrl())?View.GONE:View.VISIBLE);
            }
        }

    }


    /**
     * Stores the item's title and link at this index as a browse record. The "" + turns the title
     * into a String.
     */
    public void saveData(int position) {
        //记录浏览记录
        BrowseRecords.browseRecords("" + threadContent.getFlowItem().get(position).getTitle(), threadContent.getFlowItem().get(position).getLink());
    }


    @OnClick(R.id.big_pic_1)
    public void itemClick(){
        itemToDetail(0);
    }
    @OnClick(R.id.big_pic_list_two)
    public void itemTwoClick(){
       itemToDetail(1);
    }
    /**
     * position is 0 for the first card and 1 for the second, matching the click handlers above.
     */
    private void itemToDetail(int position){
        if (getData()!=null){
            saveData(position);
            //跳转详情链接
            String url=threadContent.getFlowItem().get(position).getLink();
            UrlScheme.toUrl(context, url);
        }
    }

    @OnClick(R.id.head)
    public void headClick(){
        headToHome(0);
    }
    @OnClick(R.id.head_two)
    public void headTwoClick(){
        headToHome(1);
    }

    /**
     * Opens the author's home page through UrlSchemeProxy, using the user id of the item at this
     * index.
     */
    private void headToHome(int position) {
        if (getData()!=null){
            UrlSchemeProxy.userHome(context).userId(threadContent.getFlowItem().get(position).getUserId()).go();
        }
    }

    //点赞
    @Inject
    UserPreference preference;

    @OnClick(R.id.applaudbox)
    public void applaudboxClick(){
        // The applaud action runs inside the LoginCallBack given to UserApi.afterLogin. A tap is
        // skipped when OnClickUtil.isFastDoubleClick() reports a rapid repeat.
        UserApi.afterLogin((Activity)contextV, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (!OnClickUtil.isFastDoubleClick()){
                    addApplaud(0);
                }

            }
        });
    }

    @OnClick(R.id.applaudbox_two)
    public void applaudboxTwoClick(){
        UserApi.afterLogin((Activity)contextV, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (!OnClickUtil.isFastDoubleClick()){
                    addApplaud(1);
                }

            }
        });
    }


    /**
     * Chooses the cancel endpoint if the item is already applauded and the add endpoint otherwise.
     * It posts the item's tid as content_id.
     */
    private void addApplaud(final int position) {
        String url = threadContent.getFlowItem().get(position).isApplaud()?"https://app.example/mag/circle/v1/Forum/contentCancelApplaud":"https://app.example/mag/circle/v1/Forum/contentAddApplaud";
        Net request = Net.url(url);
        request.param("content_id", threadContent.getFlowItem().get(position).getTid());
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // Local state changes only after a successful result. The flag is flipped
                    // first, so the count update below reads the new state.
                    threadContent.getFlowItem().get(position).setApplaud(!threadContent.getFlowItem().get(position).isApplaud());
                    // For example, an item not applauded with 5 applauds becomes applauded with 6.
                    // Cancelling from 6 returns to 5.
                    getData().getFlowItem().get(position).setApplaudCount(getData().getFlowItem().get(position).isApplaud()?getData().getFlowItem().get(position).getApplaudCount()+1:getData().getFlowItem().get(position).getApplaudCount()-1);
                    notifyChange();
                }
            }
        });
    }




}
