/*
 * Shows one circle post and its paged comments. onCreate stacks twelve header views (post head,
 * rewards, applauds, share, ads, gifts, interested items, circle, hot comments, sort choices and
 * two divider lines) above a comment adapter and a footer. initHead fetches the post and spreads
 * the JSON over those views and the shared fields model, showJson, circle, share, collect and
 * redPacket. Menus and click handlers read those fields, and several of them check model or share
 * for null until the first fetch lands. commentInfo carries counts and endpoints shared by the
 * bottom comment bar, the adapter and this activity, and onLoadSuccess adjusts it after each
 * comment page loads.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.show.dataview.LookAllCommentDataView;
import net.duohuo.magappx.circle.show.dataview.ShowApplaudsDataView;
import net.duohuo.magappx.circle.show.dataview.ShowCommentChoiceDataView;
import net.duohuo.magappx.circle.show.dataview.ShowDetailAdvertisementDataView;
import net.duohuo.magappx.circle.show.dataview.ShowDetailHeadCircleDataView;
import net.duohuo.magappx.circle.show.dataview.ShowDetailHeadDataView;
import net.duohuo.magappx.circle.show.dataview.ShowDetailShareDataView;
import net.duohuo.magappx.circle.show.dataview.ShowGiveGiftDataView;
import net.duohuo.magappx.circle.show.dataview.ShowHotCommentDataView;
import net.duohuo.magappx.circle.show.dataview.ShowInterestedDataView;
import net.duohuo.magappx.circle.show.dataview.ShowRewardDataView;
import net.duohuo.magappx.circle.show.model.RewardInfo;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.circle.show.model.ShowDetailAdvertisementItem;
import net.duohuo.magappx.circle.show.model.ShowInterestedItem;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.activity.CommentPopWindow;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentApplaudView;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Registered under the showView scheme; the share and collect links built in initHead point back
 * here with the post id.
 */
@SchemeName("showView")
public class ShowDetailActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.icons)
    FrescoImageView icons;
    @BindView(R.id.attention)
    TextView textAttention;
    @BindView(R.id.navi_back_text)
    TextView textBack;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.manage)
    View manageV;
    @BindView(R.id.navi_title)
    TextView naviTitle;

    @Inject
    UserPreference preference;

    @BindColor(R.color.white)
    int white;
    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBack;
    @BindColor(R.color.navigator_bg)
    int navigatorBg;
    @BindColor(R.color.link)
    int link;

    /**
     * Built only inside initHead's success path, so the more-menu treats null as "not loaded yet".
     */
    Share share;

    @Inject
    EventBus bus;


    /**
     * Bottom bar with the comment box, applaud and share buttons; it receives commentInfo through
     * setDataComment.
     */
    CommentApplaudView  commentApplaudView;

    /**
     * Post id, sent as content_id to the detail, comment and applaud requests and used in the
     * share, collect and report calls.
     */
    @Extra
    String id;

    /**
     * When present, the first comment page is requested with this id; onLoadSuccess drops the
     * request parameter after page one and clears the field once a non-empty first page arrives.
     */
    @Extra
    String comment_id;
    /**
     * Any non-empty value makes onCreate select list position 5 shortly after setup.
     */
    @Extra(def = "")
    String jumpToComment;

    /**
     * Copied from the post on each fetch; the string "true" adds the manage item to the more-menu
     * even for users without global manage rights.
     */
    private String isCircleManage;

    /**
     * Local follow state of the author; set from each initHead result, by a follow click in the
     * head view, and flipped by attentionToNet before its request returns.
     */
    private boolean isFans;
    ShowDetail model;
    IncludeEmptyAdapter adapter;
    JSONObject showJson;
    JSONArray rewardJson;
    private JSONObject redPacket;
    ShowRewardDataView showRewardDataView;
    ShowDetailHeadDataView headDataView;
    ShowApplaudsDataView applaudsDataView;
    ShowDetailShareDataView showDetailShareDataView;
    ShowDetailAdvertisementDataView showDetailAdvertisementDataView;
    ShowGiveGiftDataView showGiveGiftDataView;
    ShowInterestedDataView showInterestedDataView;
    ShowDetailHeadCircleDataView showDetailHeadCircleDataView;
    LookAllCommentDataView lookAllCommentDataView;
    ShowHotCommentDataView showHotCommentDataView;
    ShowCommentChoiceDataView commentChoiceDataView;
    private CircleItem circle;
    Collect collect;
    /**
     * One instance shared by the bottom bar, the adapter (under "commenttag") and this activity,
     * so count changes made here show up in the bar after notifyChange.
     */
    CommentInfo commentInfo = new CommentInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_detail_activity);
        setTitle("详情");
        // Must exist before setCallBackComment runs, because that method attaches the share,
        // comment and applaud callbacks to this bar.
        commentApplaudView = new CommentApplaudView(this,findViewById(R.id.comment_bar));
        setCallBackComment();
        // Listeners are keyed by the simple class name, and onDestroy unregisters them with the
        // same key; this one re-fetches the post.
        bus.registerListener("common_web_destory", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                initHead();
                return super.doInUI(event);
            }
        });

        //点击 全部回复 之后监听
        bus.registerListener("clickAll", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });

        // More-menu in the navigation bar; the items it offers depend on who is viewing and on the
        // loaded post.
        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // share is only assigned after a successful initHead, so null means the post has
                // not loaded yet.
                if(share==null){
                    showToast("数据加载中，请稍后再试...");
                    return;
                }
                // The viewer counts as the owner only when their stored user id equals the post
                // author's id; owner-only items are the red packet items and delete.
                boolean isHouser = false;
                if(model!=null){
                    if(model.getUser()!=null){
                        int id = Ioc.get(UserPreference.class).getUserId();
                        if (id == model.getUser().getId()) {
                            isHouser = true;
                        }
                    }
                }
                // With has_red_packet false, a logged-in owner is offered the add-red-packet item;
                // with it true, the red packet record item instead.
                boolean hasRedPacket = SafeJsonUtil.getBoolean(redPacket, "has_red_packet");
                ShareConfig shareConfig = ShareConfig.newBuilder(getActivity())
                        .setShare(share)
                        .setRedPacket(redPacket)
                        .setType(1)
                        .setTypeValue(id)
                        .setCircleId(circle.id+"")
                        .appendPlatItems(ShareConfig.plats)
                        .appendOtherItem(isHouser&&!hasRedPacket&&UserApi.checkLogin()?MAG_SHARE.ADD_REDPACKET:null)
                        .appendOtherItem(isHouser&&hasRedPacket&&UserApi.checkLogin()?MAG_SHARE.REDPACKET_RECORD:null)
                        .appendOtherItem((preference.isManage || "true".equals(isCircleManage))?MAG_SHARE.MANAGE:null)
                        .appendOtherItem(MAG_SHARE.COLLECT)
                        .appendOtherItem(MAG_SHARE.REFRESH)
                        .appendOtherItem(MAG_SHARE.COPY)
                        .appendOtherItem(isHouser?MAG_SHARE.DELETE:null)
                        .appendOtherItem(MAG_SHARE.REPORT)
                        .build();
                ShareDynamicPopWindow popWindow =  new ShareDynamicPopWindow(getActivity(),shareConfig);
                popWindow.setCollect(collect);
                popWindow.setCallBack(new ShareDynamicPopWindow.CallBack() {
                    @Override
                    public void onRefresh() {
                        // Refresh reloads the post head and then the comment list.
                        initHead();
                        listview.autoRefresh();
                    }

                    @Override
                    public void onReport() {
                        if(showJson!=null){
                            ReportComp reportComp = new ReportComp(getActivity(),showJson.getJSONObject("user").getString("id"));
                            reportComp.reportWshare(id);//id为这个某个圈子的 文章id
                        }
                    }
                });
                popWindow.setDeleteCallBack(new ShareDynamicPopWindow.DeleteCallBack() {
                    @Override
                    public void onDelete() {
                        Ioc.get(IDialog.class).showDialog(ShowDetailActivity.this, "提示", "确定删除？", new DialogCallBack() {
                            @Override
                            public void onClick(int what) {
                                // what == -1 is the branch that performs the action, here and in
                                // the unfollow dialog of attionV.
                                if(what==-1){
                                    Net net = Net.url("https://app.example/mag/circle/v1/Show/showDel");
                                    net.param("id",showJson.getString("id"));
                                    net.get(new Task<Result>() {
                                        @Override
                                        public void onResult(Result result) {
                                            if (result.success()) {
                                                showToast("删除成功");
                                                // The activity closes only when the server reports
                                                // success; on failure the dialog just closes and the
                                                // page stays.
                                                finish();
                                            }
                                        }
                                    });
                                }
                            }
                        }).show();
                    }
                });
                popWindow.setManageCallBack(new ShareDynamicPopWindow.ManageCallBack() {
                    @Override
                    public void onManage() {
                        ManageComp.manageShow(getActivity(),id);
                    }
                });
                popWindow.show(getActivity());
            }
        });

        listview.setBackgroundResource(R.color.white);
        headDataView = new ShowDetailHeadDataView(getActivity());
        showRewardDataView = new ShowRewardDataView(this);
        applaudsDataView = new ShowApplaudsDataView(this);
        showDetailShareDataView = new ShowDetailShareDataView(getActivity());
        showDetailShareDataView.setOpenTaskCallBack(new ShowDetailShareDataView.OpenTaskCallBack() {
            @Override
            public void onOpenTaskCallBack() {
                shareRedCallNet();
            }
        });
        showDetailAdvertisementDataView = new ShowDetailAdvertisementDataView(getActivity());
        showGiveGiftDataView = new ShowGiveGiftDataView(getActivity());
        showInterestedDataView = new ShowInterestedDataView(getActivity());
        showDetailHeadCircleDataView = new ShowDetailHeadCircleDataView(getActivity());

        lookAllCommentDataView = new LookAllCommentDataView(this);
        showHotCommentDataView = new ShowHotCommentDataView(this);
        commentChoiceDataView = new ShowCommentChoiceDataView(this);
        commentChoiceDataView.setData(2);
        //点击默认按钮 的回调
        commentChoiceDataView.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {
            @Override
            public void isPoster(boolean b) {
                adapter.param("poster",b);
                adapter.refresh();
            }
            @Override
            public void isHot(boolean b) {
                adapter.param("sort","hot");
                adapter.refresh();
            }

            @Override
            public void order(boolean b) {
                adapter.param("sort",b?"asc":"desc");
                adapter.refresh();
            }
        });


        // The scroll listener and the jump code use fixed list positions (2, 5 and 9), which
        // depend on this order and number of headers.
        listview.addHeaderView(headDataView.getRootView());
        listview.addHeaderView(showRewardDataView.getRootView());
        listview.addHeaderView(applaudsDataView.getRootView());
        listview.addHeaderView(showDetailShareDataView.getRootView());
        listview.addHeaderView(showDetailAdvertisementDataView.getRootView());
        listview.addHeaderView(LayoutInflater.from(ShowDetailActivity.this).inflate(R.layout.view_line,null));
        listview.addHeaderView(showGiveGiftDataView.getRootView());
        listview.addHeaderView(showInterestedDataView.getRootView());
        listview.addHeaderView(showDetailHeadCircleDataView.getRootView());
        listview.addHeaderView(showHotCommentDataView.getRootView());
        listview.addHeaderView(LayoutInflater.from(ShowDetailActivity.this).inflate(R.layout.view_line,null));
        listview.addHeaderView(commentChoiceDataView.getRootView());

        // Footer shown or hidden by onLoadSuccess, depending on whether the page was opened for a
        // specific comment.
        listview.addFooterView(lookAllCommentDataView.getRootView());
        //直接定位到评论
        if (!TextUtils.isEmpty(jumpToComment)) {
            // Posted with a 300 ms delay, so the selection runs after onCreate has finished
            // attaching the headers and the adapter.
            listview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listview.setSelection(5);
                }
            }, 300);
        }

        // The post fetch is asynchronous, so the adapter created below exists before any of
        // initHead's results are applied.
        initHead();
        // Pages this post's comments from each response's "comment" list; commenttag and listView
        // give the item views access to the shared comment state and the list.
        adapter = new IncludeEmptyAdapter(getActivity(), "https://app.example/mag/circle/v2/show/showCommentv2", "comment");
        adapter.set("commenttag",commentInfo);
        adapter.set("listView",listview);
        showHotCommentDataView.setAdapter(adapter);
        //空 列表提示
        adapter.set(adapter.EMPTY_KEY_HINT, "暂无回复");
        adapter.set(adapter.EMPTY_KEY_PIC, R.drawable.comment_replies_pic_default);
        adapter.param("content_id", id);


        if(!TextUtils.isEmpty(comment_id)){
            // Sent only on the initial load; onLoadSuccess sets this parameter to null after page
            // one.
            adapter.param("comment_id", comment_id);
        }

        // onLoadSuccess now runs after each page; next() requests the first page.
        adapter.addOnLoadSuccessCallBack(this);
        listview.setAdapter(adapter);
        adapter.next();
        listview.setAutoLoad();

        // Switches the navigation bar between title mode and author mode. Example: with
        // firstVisibleItem 2 and the first child's top at -300 px, top is 300; if the head view is
        // 250 px tall and 10 dp is 30 px, 300 >= 280 gives author mode, while a top of 270 keeps
        // title mode. Positions above 2 always give author mode; positions 0 and 1 give title
        // mode.
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem == 2) {
                    View itemView = view.getChildAt(0);
                    if (null != itemView) {
                        int top = -itemView.getTop();
                        if (top >= headDataView.getViewHeight()+ IUtil.dip2px(getActivity(), 10)) {
                            setWidthBg();
                        } else {
                            setTranBg();
                        }
                    }

                } else if (firstVisibleItem > 2) {
                    setWidthBg();
                } else {
                    setTranBg();
                }
            }
        });


        // A gift sent from the gift view re-fetches the post so the head and gift data update.
        showGiveGiftDataView.setOnGiftViewListener(new ShowGiveGiftDataView.OnGiftViewListener() {
            @Override
            public void onGiftViewListener() {
                initHead();
            }
        });

    }

    /**
     * Reports a completed share with type 1, the post id and the circle id, without a progress
     * dialog; the response is ignored. Does nothing until model has loaded.
     */
    public void shareRedCallNet() {
        if (model != null) {
            Net net = Net.url(API.Common.shareCallBack);
            net.param("type",1);
            net.param("type_value",id);
            net.param("circle_id",circle.id);
            net.showProgress(false);
            net.get(new Task() {
                @Override
                public void onResult(Object result) {

                }
            });

        }
    }

    /**
     * Title mode: default title at 18sp, back text, and the avatar, badge, follow button and head
     * box hidden. onClick tells the modes apart by comparing the title text with the default title
     * set here.
     */
    private void setTranBg() {
        naviTitle.setVisibility(View.VISIBLE);
        setTitle("详情");
        naviTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textBack.setText("返回");
        icons.setVisibility(View.GONE);
        headTag.setVisibility(View.GONE);
        textAttention.setVisibility(View.GONE);
        findViewById(R.id.head_box).setVisibility(View.GONE);


    }

    /**
     * Author mode: the title becomes the author's name at 14sp. The avatar is loaded only when it
     * turns visible, so repeated scroll events do not reload it. The certification badge shows
     * only when a badge URL exists, and the follow button is hidden when the viewer is the author.
     */
    private void setWidthBg() {
        if (model != null) {
            icons.setCircle(getResources().getColor(R.color.navigator_bg));
            icons.asCircle();
            if (icons.getVisibility() != View.VISIBLE) {
                icons.setVisibility(View.VISIBLE);
                icons.loadView(model.getUser().getHead(), R.color.image_def, true);
            }
            if (TextUtils.isEmpty(model.getUser().getCertPicUrl())) {
                headTag.setVisibility(View.GONE);
            } else {
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(model.getUser().getCertPicUrl(), R.color.image_def);
            }

            setTitle(model.getUser().getName());
            findViewById(R.id.head_box).setVisibility(View.VISIBLE);

            naviTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int juserid = Ioc.get(UserPreference.class).getUserId();
            User user = model.getUser();
            if (user != null) {
                textAttention.setVisibility(user.getId() == juserid ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Styles the bar's follow button for the given state. With the navigator background string
     * "FFFFFF", the followed and not-followed states get different text colours and frames;
     * otherwise only the label changes, with white or navigator_action text, depending on whether
     * navigator_action is white.
     */
    public void openState(boolean isFans) {
        textAttention.setText(isFans ? "已关注" : "关注");
        if ("FFFFFF".equals(getResources().getString(R.string.navigator_bg))) {
            textAttention.setTextColor(isFans ? getResources().getColor(R.color.black_n) : white);
            textAttention.setBackgroundResource(isFans ? R.drawable.bg_round_link_frame_n : R.drawable.bg_round_link_frame_l);
        } else if (getResources().getColor(R.color.navigator_action) == Color.parseColor("#ffffff")) {
            textAttention.setTextColor(white);
            textAttention.setBackgroundResource(R.drawable.bg_round_link_frame);
        } else {
            textAttention.setTextColor(getResources().getColor(R.color.navigator_action));
            textAttention.setBackgroundResource(R.drawable.bg_round_link_frame_extra);

        }
    }

    @OnClick(R.id.attention)
    public void attionV(View view) {
        if (model == null) {
            return;
        }
        if (UserApi.checkLogin()) {
            if (!isFans) {
                attentionToNet("https://app.example/mag/user/v1/UserRelation/fansAdd", false);
            } else {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "是否取消关注好友?", new DialogCallBack() {

                    @Override
                    public void onClick(int what) {
                        if (what == -1) {
                            attentionToNet("https://app.example/mag/user/v1/UserRelation/removeRelation", true);
                        }
                    }
                });

            }
        } else {
            UrlSchemeProxy.login(getActivity()).go();
        }
    }

    /**
     * Flips isFans and restyles both the bar button and the head view's button straight away,
     * without waiting for the request; the result callback changes nothing.
     */
    public void attentionToNet(String url, boolean isRemove) {
        isFans = !isFans;
        Net net = Net.url(url);
        net.param("remove_his", isRemove);
        net.param("user_id", model.getUser().getId());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {


                }
            }
        });
        openState(isFans);
        headDataView.openState(isFans);

    }

    /**
     * Loads the post detail as a cached POST with content_id = id. It returns without touching any
     * state when the response has no "show" object. Each call rebuilds model, circle, share,
     * collect and redPacket and sets every header view again, so events, applauds, gifts and the
     * menu's refresh all use it to reload the page.
     */
    private void initHead() {
        Net net = Net.url("https://app.example/mag/circle/v1/Show/showViewv2");
        net.cache();
        net.param("content_id", id);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showJson = result.json().getJSONObject("show");
                    rewardJson = result.json().getJSONArray("reward");
                    if (showJson != null) {
                        // Copies the top-level is_open_share flag into the show object so the
                        // parsed ShowDetail carries it.
                        showJson.put("is_open_share", result.json().getBoolean("is_open_share"));
                    } else {
                        return;
                    }
                    model = JSON.parseObject(showJson.toJSONString(), ShowDetail.class);
                    model.setRed_packet(SafeJsonUtil.getJSONObject(result.json(), "red_packet"));
                    // Needs model to be parsed first, because it reads the applaud and comment
                    // counts from it.
                    setDataComment();
                    isCircleManage = model.getCircleManage();
                    isFans = model.isFans();
                    openState(model.isFans());
                    showRewardDataView.set("reason", model.getReason());
                    showRewardDataView.set("reward_types", showJson.getJSONArray("reward_types"));
                    // Only a status of 1 keeps the reward header; once removed, later calls do not
                    // add it back.
                    if(model.getReward_open_status()!=1){
                        listview.removeHeaderView(showRewardDataView.getRootView());
                    }
                    circle = JSON.parseObject(result.json().getJSONObject("circle").toJSONString(), CircleItem.class);
                    model.setCircle(circle);
                    commentInfo.isApplaud = model.isApplaud();
                    // Example: a comment count of 7 gives the text 已有7条回复 in the shared comment
                    // state.
                    commentInfo.commentText = "已有" + model.getCommentCount() +"条回复";
                    commentInfo.notifyChange();
                    // A circle whose style_type is "pintu" switches the head view to its pintu
                    // layout before the data is set.
                    if(result.json().getJSONObject("circle").getString("style_type").equals("pintu")){
                        headDataView.type("pintu");
                    }

                    headDataView.setData(model);
                    headDataView.setShowHeadListener(new ShowDetailHeadDataView.ShowHeadListener() {
                        @Override
                        public void attentionClick(boolean isAttentioned) {
                            isFans = isAttentioned;
                            openState(isAttentioned);
                        }
                    });
                    redPacket = SafeJsonUtil.getJSONObject(result.json(), "red_packet");
                    model.setRed_packet(redPacket);
                    showDetailShareDataView.setData(model);
                    applaudsDataView.setData(model);

                    // The circle header is filled only when at least one interested item exists,
                    // and is cleared when the list is empty.
                    if (result.json().getJSONArray("interest") != null) {
                        List<ShowInterestedItem> showInterestedItem = JSON.parseArray(result.json().getJSONArray("interest").toJSONString(), ShowInterestedItem.class);
                        showInterestedDataView.setData(showInterestedItem);
                        if (showInterestedItem != null && showInterestedItem.size() > 0) {
                            showDetailHeadCircleDataView.setData(circle);
                        } else{
                            showDetailHeadCircleDataView.setData(null);
                        }
                    }
                    JSONObject gift = result.json().getJSONObject("gift");
                    // Adds the author as recipient and the post id, so the gift view has both; the
                    // view gets the gift data only when is_open_gift is "1".
                    gift.put("to_user_id", model.getUser().getId());
                    gift.put("id", id);

                    if (!TextUtils.isEmpty(gift.getString("is_open_gift")) && "1".equals(gift.getString("is_open_gift"))) {
                        showGiveGiftDataView.setData(gift);
                    } else {
                        showGiveGiftDataView.setData(null);
                    }


                    if (result.json().getJSONArray("ads") != null) {
                        List<ShowDetailAdvertisementItem> showDetailAdvertisementItems = JSON.parseArray(result.json().getJSONArray("ads").toJSONString(), ShowDetailAdvertisementItem.class);
                        showDetailAdvertisementDataView.setData(showDetailAdvertisementItems);
                    }
                    if (model.getUser() != null) {
                        // Stores the author's id under the ISHOUSE key in CacheUtils.
                        CacheUtils.putInt(ShowDetailActivity.this, "ISHOUSE", model.getUser().getId());
                    }

                    share = JSON.parseObject(showJson.getJSONObject("sharedata").toJSONString(), Share.class);
                    // All platforms are enabled, and toChatUrl links back to this page through the
                    // app's scheme.
                    share.platforms = "ALL";
                    share.shareType = share.shareChat;
                    share.typeText = "";
                    share.toChatUrl = UrlScheme.appcode + "://showView?id=" + id;

                    // Collect entry keyed "show_" plus the post id, using the share title and
                    // picture and the circle name as category.
                    collect = new Collect();
                    collect.setPic(share.pic);
                    collect.setUserId(showJson.getJSONObject("user").getString("id"));
                    collect.setTitle(share.title);
                    collect.setPic(share.pic);
                    collect.setKey("show_" + id);
                    collect.setCatName(result.json().getJSONObject("circle").getString("name"));
                    collect.setLink(UrlScheme.appcode + "://showView?id=" + id);

                    // Fills the reward header with the "reward" list; the header may already have
                    // been removed above.
                    List<RewardInfo> rewardInfo = JSON.parseArray(rewardJson.toJSONString(), RewardInfo.class);
                    showRewardDataView.setData(rewardInfo);
                }
            }

        });
    }

    /**
     * 点击头部评论框的的回调 会显示一个回复 但是需要跟服务器交互
     */
    private void setCallBackComment() {
        // Share callback for the bottom bar; this method runs once, from onCreate.
        initShare();
        // After a comment is posted from the bar, the list reloads and the shared count goes up by
        // one.
        commentApplaudView.setCommentCallBack(new CommentActivity.CommentCallBack() {
            @Override
            public void onCommentSuccess(String txt, String pics) {
                adapter.refresh();
                commentInfo.setCommentCount(commentInfo.getCommentCount()+1);
                commentApplaudView.notifyChange();
            }
        });
        // Re-fetches the post only when the applaud is now on; removing an applaud does not
        // re-fetch.
        commentApplaudView.setApplaudCallback(new CommentApplaudView.ApplaudCallBck() {
            @Override
            public void onApplaudCallBck(Boolean isCurrentAplaud) {
                if(isCurrentAplaud){
                    initHead();
                }

            }
        });

    }
    //点赞 和评论的 数据
    private void setDataComment() {
        commentInfo.setCommentUrl("https://app.example/mag/circle/v2/show/contentAddComment");
        commentInfo.addCommentExtra("content_id",id);
        commentInfo.setApplaudAddUrl("https://app.example/mag/circle/v1/show/contentAddApplaud");
        commentInfo.setApplaudCancelUrl("https://app.example/mag/circle/v1/show/contentCancelApplaud");
        commentInfo.setApplaudKey("content_id");
        commentInfo.setApplaudValue(id);
        commentInfo.setShareUrl("http://baidu.com");
        commentInfo.setApplaudCount(model.getApplaudCount());
        commentInfo.setCommentCount(model.getCommentCount());
        commentInfo.setCommentApplaudAddUrl("https://app.example/mag/circle/v1/show/applaudComment");
        commentInfo.setCommentApplaudCancelUrl("https://app.example/mag/circle/v1/show/cancelApplaudComment");
        commentInfo.redPacket = redPacket;
        commentApplaudView.setData(commentInfo);
    }


    @OnClick(R.id.collection)
    public void commentLocation() {
        if(commentInfo.getCommentCount()==0){
            commentClick();
        }else{
            int headerViewCount = listview.getHeaderViewsCount();
            int footerViewCount = listview.getFooterViewsCount();
            if(headerViewCount + footerViewCount==listview.getCount()){
                listview.setSelection(listview.getBottom());
            } else{
                listview.setSelection(9);
            }

        }

    }


    @OnClick(R.id.comment_click)
    public void commentClick() {
        if(UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent it = new Intent(getActivity(), CommentPopWindow.class);
                it.putExtra("picupload", "open");
                if(model!=null&&model.getUser()!=null){
                    it.putExtra("hint", "回复" + model.getUser().getName() + ":");

                }
                CommentPopWindow.commentCallBack = new CommentPopWindow.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String txt, String pics,String atUserId,int mediatype,RichContent.Pic pic) {
                        UserPreference preference = Ioc.get(UserPreference.class);
                        Net net = Net.url("https://app.example/mag/circle/v2/show/contentAddComment");
                        net.param("content", txt);
                        net.param("content_id", id);
                        if(mediatype==1){//图片评论
                            net.param("pics",pics);
                        }
                        if(mediatype==2&&pic!=null){//视屏评论
                            net.param("video",pic.videoAid);
                            net.param("pics",pic.thumbAid);

                        }


                        // The FMAgent event token is attached as auth only when the partner key
                        // string resource is not empty.
                        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                            String auth = FMAgent.onEvent(Ioc.getApplicationContext());
                            net.param("auth", auth);
                        }
                        if(!TextUtils.isEmpty(atUserId)){
                            net.param("users",atUserId);
                        }
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    // On success, the returned comment is appended to the adapter
                                    // instead of reloading. The draft text and mentioned users in
                                    // CacheUtils are reset, and the count goes up by one.
                                    Comment comment = SafeJsonUtil.parseBean(result.json().getString("comment"), Comment.class);
                                    adapter.add(comment);
                                    listview.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            listview.smoothScrollToPosition(listview.getBottom());
                                        }
                                    }, 100);

                                    //清空数据
                                    CacheUtils.putString(getActivity(),CacheUtils.commentKey,"");
                                    CacheUtils.putString(getActivity(),CacheUtils.commentAtUsers,new JSONArray().toJSONString());

                                    commentInfo.setCommentCount(commentInfo.getCommentCount()+1);
                                    adapter.notifyDataSetChanged();
                                    commentApplaudView.notifyChange();
                                }
                            }
                        });
                    }
                };
                getActivity().startActivity(it);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        })){

        };
    }


    @OnClick({R.id.icon_navi_back, R.id.navi_back_text})
    public void onClick() {
        if (!"详情".equals(naviTitle.getText())) {
            if (model != null) {
                UrlSchemeProxy.userHome(getActivity()).userId(model.getUser().getId()).go();
            }
        }
    }

    /**
     * The bottom-bar share builds a new Share from model's sharedata instead of reusing the share
     * field, and offers only the platform items, without the more-menu extras.
     */
    public void initShare() {
        commentApplaudView.setShareListen(new CommentApplaudView.shareListenClick() {
            @Override
            public void shareClick() {
                if(model!=null && model.getSharedata()!=null){
                    Share  share = new Share();
                    share.platforms = "ALL";
                    share.type = 0;
                    share.pic =  model.getSharedata().getPicurl();
                    share.title = model.getSharedata().getTitle();
                    share.description = model.getSharedata().getDes();
                    share.url = model.getSharedata().getLinkurl();

                    share.shareType = share.shareChat;
                    share.typeText = "";
                    share.toChatUrl = UrlScheme.appcode + "://showView?id=" + id;

                    ShareConfig shareConfig = ShareConfig.newBuilder(getActivity())
                            .setShare(share)
                            .setRedPacket(redPacket)
                            .setType(1)
                            .setTypeValue(id)
                            .setCircleId(circle.id+"")
                            .appendPlatItems(ShareConfig.plats)
                            .build();

                    ShareDynamicPopWindow popWindow =  new ShareDynamicPopWindow(getActivity(),shareConfig);
                    popWindow.show(getActivity());

                }else{
                    showToast("数据加载中，请稍后再试...");
                }



        }});


    }


    /**
     * 加载数据成功之后的回调
     */
    @Override
    public void onLoadSuccess(Task task, int page) {
        if (task == null || task.getResult() == null) {
            return;
        }
        //删除回复的回调  如果设置了删除 的tag 就减一条回复数
        String isDelete = (String) adapter.get("isDelete");
        if(isDelete!=null){
            commentInfo.setCommentCount(commentInfo.getCommentCount()<1?0:commentInfo.getCommentCount()-1);
            commentApplaudView.notifyChange();
            adapter.set("isDelete",null);
        }

        if (page == 1) {
            if (task.getResult().success()) {
                // The comment-in-comment flag and hot list are taken only from page one.
                adapter.set("is_open_comment_lzl", SafeJsonUtil.getString(task.getResult().json(), "is_open_comment_lzl"));
                showHotCommentDataView.setData(SafeJsonUtil.parseList(task.getResult().json().getString("hot_list"), Comment.class));
                // Dropped after the first page so later pages and refreshes request the normal
                // list.
                adapter.param("comment_id", null);
                JSONArray arrays = task.getResult().getList();
                if (arrays != null && arrays.size() > 0) {
                    // A non-empty first page reached through comment_id shows the look-all footer
                    // and scrolls to the bottom once; clearing comment_id makes later refreshes
                    // take the other branch.
                    if(!TextUtils.isEmpty(comment_id)){
                        comment_id=null;
                        lookAllCommentDataView.setData(true);
                        if(isFirst){ //评论的跳转进来的默认定位到评论处 只会定位 第一次 列表的底部
                            listview.post(new Runnable() {
                                @Override
                                public void run() {
                                    listview.smoothScrollToPosition(listview.getBottom());
                                    isFirst = false;
                                }
                            });
                        }
                    }else {
                        lookAllCommentDataView.setData(false);
                    }
                } else {
                    lookAllCommentDataView.setData(false);

                }
            }
        }
    }

    /**
     * Guards that one-time scroll; it is set false inside the posted runnable, after the scroll
     * has started.
     */
    boolean isFirst = true;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters both listeners with the same event names and key used in onCreate, then
        // releases the ad view.
        if (bus != null) {
            bus.unregisterListener("common_web_destory", getClass().getSimpleName());
            bus.unregisterListener("clickAll", getClass().getSimpleName());
        }

        if(showDetailAdvertisementDataView!=null){ //清空 广告控件
            showDetailAdvertisementDataView.release();
        }
    }
}
