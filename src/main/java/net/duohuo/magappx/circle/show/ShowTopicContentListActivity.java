/*
 * Shows one topic's posts in a two-tab pager under a header, with a follow button, a share menu
 * and a floating post button. onCreate starts a loading animation, builds the tabs and a lazily
 * filled fragment list, then fetches the topic info. The reply stops the animation, fills the
 * header, the share data and the follow icon, and decides whether the floating button shows.
 * Pull-to-refresh on the sticky layout refreshes only the fragment on the current page. List
 * scroll state slides the floating button out and back in, and four shared flags make sure only
 * one slide runs at a time.
 */
package net.duohuo.magappx.circle.show;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.dataview.ShowTopicHeadTwoDataView;
import net.duohuo.magappx.circle.show.model.TopicInfo;
import net.duohuo.magappx.circle.show.view.ShowTopApplaudFragment;
import net.duohuo.magappx.circle.show.view.ShowTopicNewFragment;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.common.view.SecTabView;
import net.duohuo.magappx.main.login.UserApi;

/**
 * 带有切换tab页面
 *
 */
@SchemeName("topicContentList")
public class ShowTopicContentListActivity extends MagBaseActivity implements AbsListView.OnScrollListener {
    @BindView(R.id.id_stickynavlayout_indicator)
    SecTabView tabBox;

    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;

    /**
     * Created in onCreate and null until then; onRefresh checks this before touching any fragment.
     */
    FragmentStatePagerAdapter pagerAdapter;
    @BindView(R.id.sticky)
    RefreshScollStickyNavLayout stickyNavLayout;//顶部刷新的时候需要

    /**
     * Topic shown here; it is sent as topic_id in the info, follow and unfollow requests and
     * passed to both tab fragments.
     */
    @Extra
    String topicId;
    /**
     * Set from the topic info reply and null until it arrives; passed to the post screens opened
     * from the floating button.
     */
    String circleId;

    private final static int code_image_came = 0x1007;
    private final static int code_image_pick = 0x1008;

    /**
     * Tab entries for tabBox; the pager's fixed count of 2 must match the two tabs added in
     * onCreate.
     */
    List<Tab> tabs = new ArrayList<Tab>();

    /**
     * One fragment per pager position, pre-filled with two nulls so getItem and instantiateItem
     * can set by index; it holds whichever instance the pager actually shows.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @BindView(R.id.topbox)
    LinearLayout topBoxV;

    @BindView(R.id.floatButton)
    ImageView floatButtonV;

    /**
     * Built from the sharedata object of the topic info; the share menu does nothing while this is
     * null.
     */
    private Share share;
    /**
     * circleTitle and topicTitle come from the topic info and label the post screens; topicTitle
     * is wrapped in # signs there.
     */
    String circleTitle;
    String topicTitle;

    /**
     * Floating-button slide state: isSwitchShow is true while the button is in place,
     * isSwitchining and isSwitchOuting are true while a slide is running, and isScrolling mirrors
     * the last reported scroll state.
     */
    boolean isSwitchining = false;
    boolean isSwitchOuting = false;
    boolean isSwitchShow = true;
    boolean isScrolling = false;

    ShowTopicHeadTwoDataView headDataView;
    /**
     * Topic info from the last successful reply; null before it arrives, so the follow button
     * ignores taps until it loads.
     */
    TopicInfo model;

    private void loadCircleInfo() {
        Net topicNet = Net.url("https://app.example/mag/circle/v1/Show/topicInfov2");
        topicNet.param("topic_id", topicId);
        // No progress dialog is shown; the looping foreground drawable started in onCreate is
        // visible instead.
        topicNet.showProgress(false);
        topicNet.get(new Task<Result>() {
            @Override
            public void onResult(Result rs) {
                // The loading drawable is stopped and hidden before the result check, so it goes
                // away on failure as well as on success.
                final ImageView forgroundV = (ImageView) findViewById(R.id.forground);
                AnimationDrawable animationDrawable = (AnimationDrawable) forgroundV.getDrawable();
                animationDrawable.stop();
                forgroundV.setVisibility(View.GONE);
                // On failure or empty data nothing else changes: model and share stay null, so the
                // follow and share actions keep ignoring taps.
                if (!rs.success() || rs.getData() == null)
                    return;
                String data = rs.getData().toJSONString();
                model = SafeJsonUtil.parseBean(data, TopicInfo.class);
                // The floating post button is visible only when the topic status is 1; any other
                // value hides it.
                floatButtonV.setVisibility(model.getStatus() == 1 ? View.VISIBLE : View.GONE);
                // Share fields are overridden so the chat card reopens this screen; for example,
                // topicId 42 gives toChatUrl '<appcode>://topicContentList?topic_id=42', which
                // matches this activity's scheme name.
                share = JSON.parseObject(rs.getData().getJSONObject("sharedata").toJSONString(), Share.class);
                share.platforms = "ALL";
                share.shareType = share.shareChatCard;
                share.typeText = share.topic;
                share.toChatUrl = UrlScheme.appcode + "://topicContentList?topic_id=" + topicId;
                circleTitle = model.getCircleName();
                circleId = model.getCircleId();
                topicTitle = model.getName();
                setTitle(model.getCircleName() + "话题");
                // The header view is created here and appended to topBoxV, so each successful call
                // adds one more header; onCreate calls this once.
                headDataView = new ShowTopicHeadTwoDataView(getActivity());
                topBoxV.addView(headDataView.getRootView());
                headDataView.setData(model);

                // Sets the navigator icon to match the follow state that was just loaded.
                followTopic(model);
            }
        });
    }

    /**
     * Picks the navigator action icon from model.isAttention(): the _f drawables when following
     * and the _n ones otherwise, in red or grey when the navigator_bg resource equals 'FFFFFF' and
     * white otherwise. It runs after the load and after every local toggle.
     */
    public void followTopic(TopicInfo model) {
        boolean isWhiteBg = "FFFFFF".equals(getResources().getString(R.string.navigator_bg));

        if (model.isAttention()) {
            ((ImageView) getNavigator().getNaviActionV()).setImageResource(isWhiteBg ? R.drawable.topic_details_icon_follow_red_f : R.drawable.topic_details_icon_follow_white_f);
        } else {
            ((ImageView) getNavigator().getNaviActionV()).setImageResource(isWhiteBg ? R.drawable.topic_details_icon_follow_grey_n : R.drawable.topic_details_icon_follow_white_n);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_list_topic_activity);
        // The foreground drawable must be an AnimationDrawable; it loops until the reply in
        // loadCircleInfo stops it.
        final ImageView forgroundV = (ImageView) findViewById(R.id.forground);
        AnimationDrawable animationDrawable = (AnimationDrawable) forgroundV.getDrawable();
        animationDrawable.start();
        stickyNavLayout.setObserverView(tabBox);
        // Pull-to-refresh reloads only the current page's fragment. A success hook registered just
        // for this refresh ends the indicator with the success text or with the server message.
        stickyNavLayout.setOnRefreshListener(new RefreshScollStickyNavLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    if (pagerAdapter != null) {
                        // getItem returns the cached fragment for the current page, creating it if
                        // needed. A fragment exposes either a DataPageAdapter or, when that is
                        // null, a MagRecycleAdapter.
                        DataPageAdapter pageAdapter = ((BaseFragment)pagerAdapter.getItem(viewPager.getCurrentItem())).getAdapter();
                        if (pageAdapter != null) {
                            pageAdapter.setTempOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                                @Override
                                public void onLoadSuccess(Task task, int total) {
                                    // Only a finished task that has a result closes the refresh
                                    // indicator; a null result leaves it open.
                                    if (task.getResult() != null) {
                                        stickyNavLayout.onTopBack(true, task.getResult().success() ? "刷新完成" : task.getResult().msg());
                                    }
                                }
                            });
                            pageAdapter.refresh();
                        } else {
                            MagRecycleAdapter recycleAdapter = ((BaseFragment)pagerAdapter.getItem(viewPager.getCurrentItem())).getRecycleAdapter();
                            recycleAdapter.setTempOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                                @Override
                                public void onLoadSuccess(Task task, int total) {
                                    if (task.getResult() != null) {
                                        stickyNavLayout.onTopBack(true, task.getResult().success() ? "刷新完成" : task.getResult().msg());
                                    }
                                }
                            });
                            recycleAdapter.refresh();

                        }

                    }
                }catch (Exception e){
                    // Any exception while finding the fragment or its adapter, including a failed
                    // cast to BaseFragment, closes the indicator with the failure text instead of
                    // propagating.
                    stickyNavLayout.onTopBack(true, "刷新失败");

                }
            }
        });

        // Both tabs carry the same link, and the pager supplies the actual pages, so the order
        // here must match getItem: position 0 first, then position 1.
        Tab tab1 = new Tab();
        tab1.name = "最新";
        tab1.link = getResources().getString(R.string.app_code) + "://forumMultiplelist";
        Tab tab2 = new Tab();
        tab2.name = "最赞";
        tab2.link = getResources().getString(R.string.app_code) + "://forumMultiplelist";

        tabs.add(tab1);
        tabs.add(tab2);
        tabBox.addTabs(tabs);

        // Placeholders so fragments.set(i, ...) works for both positions before any fragment
        // exists.
        fragments.add(null);
        fragments.add(null);
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Fixed at two, matching the two tabs.
                return 2;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager treat every page as changed on
                // notifyDataSetChanged and rebuild it.
                return POSITION_NONE;
            }

            @Override
            public Fragment getItem(int i) {
                // Reuses the cached instance so onRefresh and the pager work on the same fragment.
                if (fragments.get(i) != null)
                    return fragments.get(i);
                Fragment f;
                if (i == 0) {
                    f = new ShowTopicNewFragment();
                } else {
                    f = new ShowTopApplaudFragment();
                }
                // Inner refresh is switched off both on the object and in its arguments, because
                // pull-to-refresh belongs to stickyNavLayout; topic_id tells the fragment which
                // topic to list.
                if (f instanceof BaseFragment) {
                    ((BaseFragment) f).setRefreshable(false);
                }
                // Adds to any existing arguments rather than replacing them.
                Bundle bundle = f.getArguments();
                if (bundle == null)
                    bundle = new Bundle();
                bundle.putBoolean("refreshable", false);
                bundle.putString("topic_id", topicId);
                f.setArguments(bundle);
                fragments.set(i, f);
                return fragments.get(i);
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                // A NullPointerException thrown by the superclass while committing its fragment
                // transaction is swallowed here, so it never reaches the pager.
                try {
                    super.finishUpdate(container);
                } catch (NullPointerException nullPointerException) {

                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The superclass may return a fragment restored from saved state without calling
                // getItem. Recording it keeps fragments pointing at the instance on screen, which
                // onRefresh relies on.
                Object item = super.instantiateItem(container, position);
                fragments.set(position, (Fragment) item);
                return item;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        tabBox.bindPage(viewPager);
        // Topic info is fetched after the pager is set up. The navigator actions are installed
        // right away but stay inert until the reply fills model and share.
        loadCircleInfo();
        setDataNavi();


    }

    DataPageAdapter picPageAdapter;

    private void setDataNavi() {
        boolean isWhiteBg = "FFFFFF".equals(getResources().getString(R.string.navigator_bg));

        getNavigator().setAction(isWhiteBg ? R.drawable.topic_details_icon_follow_grey_n : R.drawable.topic_details_icon_follow_white_n, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before the topic info arrives are ignored.
                if (model == null) {
                    return;
                }

                UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        // Unfollowing needs confirmation, while following happens at once. In both
                        // cases the request's reply is ignored and the state is flipped locally
                        // right after sending, so the icon changes without waiting for the server.
                        if (model.isAttention()) {
                            Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "是否确认取消关注话题？", new DialogCallBack() {
                                @Override
                                public void onClick(int code) {
                                    if (code == DialogInterface.BUTTON_POSITIVE) {
                                        Net cancelNet = Net.url("https://app.example/mag/circle/v1/show/cancelAttentionForTopic");
                                        cancelNet.param("topic_id", topicId);
                                        cancelNet.get(new Task<Result>() {
                                            @Override
                                            public void onResult(Result rs) {}
                                        });
                                        model.setAttention(!model.isAttention());
                                        followTopic(model);
                                    }
                                }
                            });
                        } else {
                            Net attentionNet = Net.url("https://app.example/mag/circle/v1/show/attentionForTopic");
                            attentionNet.param("topic_id", topicId);
                            attentionNet.get(new Task<Result>() {
                                @Override
                                public void onResult(Result rs) {
                                }
                            });
                            model.setAttention(!model.isAttention());
                            followTopic(model);
                        }
                    }
                });
            }

        });
        getNavigator().setSecondAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to share until loadCircleInfo has built share.
                if (share == null)
                    return;
                SharePopWindow app = new SharePopWindow(getActivity());
                app.setShare(share);
                app.setTopicStyle();
                app.setCallBack(new SharePopWindow.CallBack() {
                    @Override
                    public void onShareSuccess(String media) {

                    }

                    @Override
                    public void onRefresh() {

                    }

                    @Override
                    public void onReport() {


                    }

                    @Override
                    public void onCard() {
                        // The share card uses the loaded topic's cover, icon, name and rules
                        // together with the share link.
                        if(model!=null){
                            UrlSchemeProxy
                                    .shareCard(getActivity()).topicTag("1").linkUrl(share.url)
                                    .topicHeadBgUrl(model.getCoverPicTburl())
                                    .topicHeadUrl(model.getIconTburl()).topicTitle(model.getName()).activityRules(model.getActivityRules())
                                    .go();
                        }
                    }
                });
                app.show(getActivity());
            }
        });

    }

    /**
     * Builds the post menu opened by the floating button, with shoot and album items always
     * present and a long-text item only when the topic allows it. Each item view's tag is the key
     * that onAction switches on.
     */
    private void setAction() {
        ActionSheet actionSheet = new ActionSheet(getActivity());
        View v1 = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        // The advanced shooting label is used only when the site flag global_is_open_senior_shoot
        // is "1" and TabConfig's video check passes; either way the item starts the same camera
        // post.
        if ("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()) {
            ((TextView)v1.findViewById(R.id.name)).setText("高级拍摄");
            ((TextView)v1.findViewById(R.id.des)).setText("可添加滤镜美颜等效果");
        }else {
            ((TextView) v1.findViewById(R.id.name)).setText("拍摄");
            ((TextView) v1.findViewById(R.id.des)).setText("照片或小视频");
        }
        View v2= LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) v2.findViewById(R.id.name)).setText("从相册选择");
        ((TextView) v2.findViewById(R.id.des)).setText("照片或小视频");

        View v3 = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) v3.findViewById(R.id.name)).setText("长文");
        ((TextView) v3.findViewById(R.id.des)).setText("编辑多图文");

        v1.setOnClickListener(actionSheet);
        v2.setOnClickListener(actionSheet);
        v1.setTag("0");
        v2.setTag("1");
        v3.setTag("2");
        actionSheet.addItemView(v1);
        actionSheet.addItemView(v2);
        // The third item is added and made clickable only when openContentText is 1; model must
        // already be loaded here because this line reads it.
        if(model.getOpenContentText()==1) {
                actionSheet.addItemView(v3);
                v3.setOnClickListener(actionSheet);
        }
        actionSheet.show(getActivity());
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {

            @Override
            public void onAction(Integer key) {
                // Wraps the topic title in # marks, so 'Travel' becomes '#Travel#', which is
                // pre-filled in the new post.
                String topi=("#"+topicTitle+"#");
                switch (key) {
                    case 0:
                        // Camera and album posts are started for a result with codes 4099 and
                        // 4102; the long-text editor is started without a result.
                        UrlSchemeProxy.showPost(getActivity()).addVideoFromCamera(true).circle_id(circleId)
                                .circleTitle(circleTitle).topicTitle(topi).goForResult(4099);
                        break;
                    case 1:
                        UrlSchemeProxy.showPost(getActivity()).addPicFromPick(true).circle_id(circleId)
                                .circleTitle(circleTitle).topicTitle(topi).goForResult(4102);
                        break;
                    case 2:
                        UrlSchemeProxy.longcontentPost(getActivity()).circleId(circleId)
                                .title(circleTitle).topicTitle(topi).go();
                        break;
                }
            }
        });


    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // An idle state slides the button back in and any other state slides it out. isScrolling
        // is set after the call, but the animation end listeners read it later, so they see the
        // new value.
        if (scrollState == SCROLL_STATE_IDLE) {
            switchIn();
            isScrolling = false;
        } else {
            switchOut();
            isScrolling = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @OnClick(R.id.floatButton)
    public void floatButtonClick() {
          // Login is required before the post menu opens.
          UserApi.afterLogin(this, new UserApi.LoginCallBack() {
              @Override
              public void onLogin() {
                  setAction();
              }
          });

    }

    /**
     * Slides the floating button back into place over 300 ms; it does nothing if the button is
     * already shown or if any slide is running.
     */
    public void switchIn() {
        if (isSwitchShow || isSwitchOuting || isSwitchining)
            return;
        isSwitchining = true;
        // The animated value runs from -50dp to 0 and translationX is -value*3, so the button
        // moves from 150dp to the right back to 0; for example, if 50dp is 100px, translationX
        // goes from 300px to 0.
        float a = -IUtil.dip2px(getActivity(), 50);
        float b = 0;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(a, b);
        valueAnimator.setTarget(floatButtonV);
        valueAnimator.setDuration(300).start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isSwitchShow = true;
                isSwitchining = false;
                // If scrolling started during the slide-in, a slide-out is chained so the final
                // position matches the latest scroll state.
                if (isScrolling) {
                    switchOut();
                }
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationX(floatButtonV, -(float) animation.getAnimatedValue() * 3);
            }
        });

    }

    /**
     * Mirror of switchIn: it runs only when the button is shown and no slide is running, and it
     * moves translationX from 0 to three times 50dp to the right.
     */
    public void switchOut() {
        if (!isSwitchShow || isSwitchOuting || isSwitchining)
            return;
        isSwitchOuting = true;
        float a = 0;
        float b = -IUtil.dip2px(getActivity(), 50);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(a, b);
        valueAnimator.setTarget(floatButtonV);
        valueAnimator.setDuration(300).start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isSwitchShow = false;
                isSwitchOuting = false;
                // If scrolling stopped during the slide-out, a slide-in is chained.
                if (!isScrolling) {
                    switchIn();
                }
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationX(floatButtonV, -(float) animation.getAnimatedValue() * 3);
            }
        });

    }
}
