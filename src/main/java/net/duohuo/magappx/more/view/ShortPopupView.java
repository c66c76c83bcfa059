/*
 * A full-screen drop-down popup that lists navigation actions from tab configuration and runs the
 * chosen one. The constructor builds one row per action, tags each row with its action bean, and
 * routes every row click to onClick, which switches on the action type and then dismisses the
 * popup. The group_post path goes through showPost and then setAction, which opens an action sheet
 * for creating a post. The forum_post path goes through forumPost instead. Both paths, and the
 * long-click listener, run only after UserApi.afterLogin calls back, and they read SiteConfig from
 * Ioc at that moment.
 */
package net.duohuo.magappx.more.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zxing.activity.CaptureActivity;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.FormUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;

public class ShortPopupView extends PopupWindow implements View.OnClickListener {

    /**
     * Used as an Activity wherever afterLogin or an action sheet needs one, so the popup must be
     * built with an Activity context for those paths.
     */
    private Context context;
    private View contentView;
    private LinearLayout layoutPopu;
    private LinearLayout helpLayout;
    private LinearLayout scanLayout;
    private LinearLayout searchLayout;
    /**
     * Decides whether setAction adds the third, long-form sheet entry. Set it through
     * setOpenContentText before a group_post click, because it is read each time the sheet is
     * built.
     */
    private boolean openContentText;
    /**
     * Row index in the icon-name prefix. The two-argument constructor passes -1, which gives the
     * prefix "navi_-1_action_".
     */
    private final int position;


    /**
     * Convenience overload that uses no position.
     */
    public ShortPopupView(Context pContext, List<TabConfig.TabBean.NaviActionsBean> pNaviActions) {
        this(pContext, pNaviActions, -1);
    }

    /**
     * Inflates the popup layout and fills layout_pop with one row per action. Window setup and the
     * preference lookup happen only when the list is non-null, so a null list leaves the popup
     * with default window settings.
     */
    public ShortPopupView(Context pContext, List<TabConfig.TabBean.NaviActionsBean> pNaviActions, int position) {
        this.context = pContext;
        contentView = LayoutInflater.from(context).inflate(R.layout.shortpopview, null);
        setContentView(contentView);

        layoutPopu = (LinearLayout) contentView.findViewById(R.id.layout_pop);
        this.position = position;

        if(pNaviActions != null) {
            if(pNaviActions != null && pNaviActions.size() > 0) {
                // Clears any placeholder rows in the layout so that only configured actions
                // appear, in list order.
                layoutPopu.removeAllViews();
                // Icon names share the prefix "navi_<position>_action_". For position 2, every row
                // resolves its icon from "navi_2_action_" together with its own index j.
                StringBuilder iconName = new StringBuilder("navi_");
                iconName.append(position).append("_action_");

                for(int j = 0; j < pNaviActions.size(); j++) {
                    final TabConfig.TabBean.NaviActionsBean naviActionBean = pNaviActions.get(j);
                    View itemV = LayoutInflater.from(context).inflate(R.layout.action_popup_item, null);
                    TextView textV = itemV.findViewById(net.duohuo.core.R.id.text);
                    textV.setText(naviActionBean.getTitle());
                    Integer icon = FormUtil.getImgName(iconName.toString(), j, "");
                    ImageView imageView = itemV.findViewById(net.duohuo.core.R.id.icon);
                    View lineV = itemV.findViewById(R.id.line);
                    // Hides the divider under the last row so that the list does not end with a
                    // trailing line.
                    if(j == pNaviActions.size() - 1){
                        lineV.setVisibility(View.GONE);
                    }
                    imageView.setImageResource(icon);
                    // The bean stored as the tag is what onClick casts back, so each row's tag
                    // must stay a NaviActionsBean.
                    itemV.setTag(naviActionBean);
                    itemV.setOnClickListener(this);
                    layoutPopu.addView(itemV, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                // With more than five rows, the scroll area is capped at five rows of 45dp plus
                // 1px each. At a density of 2, that is (90 + 1) * 5 = 455px, and the remaining
                // rows scroll.
                if(pNaviActions.size() > 5) {
                    ScrollView scrollV = contentView.findViewById(R.id.scroll);
                    ViewGroup.LayoutParams layoutParams = scrollV.getLayoutParams();
                    layoutParams.height = (IUtil.dip2px(pContext, 45) + 1) * 5;
                }
            }


            setPopuWindow();
            preference = Ioc.get(AppPreference.class);


            if (!preference.hasSeeSearchUpdate) {
            }
        }
    }

    /**
     * On API 24 and above, the height is reset to the full display height in pixels before
     * showing, instead of MATCH_PARENT.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    AppPreference preference;
    /**
     * After login, opens the post screen for the circle given in jump_to_circle. An empty value
     * falls back to the group tree with type=1. Returning false means the long press is not
     * reported as consumed.
     */
    View.OnLongClickListener naviActionLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    SiteConfig siteConfig = Ioc.get(SiteConfig.class);
                    if(siteConfig != null) {
                        if(TextUtils.isEmpty(siteConfig.jump_to_circle)) {
                            UrlScheme.toUrl(context, UrlScheme.appcode + "://groupTree?type=1");
                        } else {
                            // A malformed jump_to_circle JSON is swallowed here, so the long press
                            // then does nothing after login.
                            try{
                                JSONObject jsonObject = JSON.parseObject(siteConfig.jump_to_circle);
                                UrlSchemeProxy.showPost(context)
                                        .circle_id(jsonObject.getString("id"))
                                        .circleTitle(jsonObject.getString("name"))
                                        .go();
                            }catch (Exception e){

                            }
                        }
                    }
                }
            });

            return false;
        }
    };

    /**
     * Makes the popup focusable, full-size and unclipped, so it can cover the status bar area and
     * close on an outside touch.
     */
    private void setPopuWindow() {
        this.setFocusable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setClippingEnabled(false);

        View statueV = getContentView().findViewById(R.id.blank_for_statue);
        try {
            ViewGroup.LayoutParams layoutParams = statueV.getLayoutParams();
            int height = IUtil.getStatusHeight();
            // The status-bar spacer grows only when the status height lies strictly between 18dp
            // and 50dp, and it becomes 48dp plus that height. At a density of 3 with a 72px status
            // bar, 54 < 72 < 150 holds, so the spacer is 144 + 72 = 216px. Any exception, such as
            // a missing spacer view, leaves the layout unchanged.
            if (height < IUtil.dip2px(context, 50) && height > IUtil.dip2px(context, 18)) {
                layoutParams.height = IUtil.dip2px(context, 48) + height;
                statueV.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
        }

        // Returns true for every event, so touches on the backdrop never pass through. On finger
        // lift, it dismisses unless x is at or right of the list's left edge and y equals the
        // list's bottom exactly.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int left = layoutPopu.getLeft();
                int bottom = layoutPopu.getBottom();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (x < left || y > bottom || y < bottom) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * A row whose type is null does nothing and leaves the popup open. Every other type, including
     * the empty weather case, reaches dismiss after its action.
     */
    @Override
    public void onClick(View v) {
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        TabConfig.TabBean.NaviActionsBean naviActionBean = (TabConfig.TabBean.NaviActionsBean)v.getTag();
        if(naviActionBean.getType() != null) {
            // Unlisted types fall to default and open the bean's own link, so a new type needs no
            // case here if its link is enough.
            switch (naviActionBean.getType()) {
                case "search":
                    UrlSchemeProxy.search(context)
                            .url(siteConfig.seekUrl)
                            .go();
                    break;
                case "scan":
                    // Opens the QR capture screen with the extra deal set to "true".
                    Intent it = new Intent(context, CaptureActivity.class);
                    it.putExtra("deal", "true");
                    context.startActivity(it);
                    break;
                case "help":
                    UrlScheme.toUrl(context, siteConfig.helpUrl);
                    break;
                case "customer":
                    UrlScheme.toUrl(context, naviActionBean.getLink());
                    break;
                case "sign":
                    // A logged-out user is sent to login rather than to the sign page. A logged-in
                    // user gets siteConfig.signin, or a fixed sign URL when that is empty.
                    if(UserApi.checkLogin()) {
                        if(TextUtils.isEmpty(siteConfig.signin)) {
                            UrlScheme.toUrl(context, "https://app.example//mag/addon/v1/sign/signView");
                        } else {
                            UrlScheme.toUrl(context, siteConfig.signin);
                        }
                    } else {
                        UrlSchemeProxy.login(context).go();
                    }
                    break;
                case "group_list":
                    UrlSchemeProxy.groupCateIndex(context).go();
                    break;
                case "forum_tree":
                    UrlScheme.toUrl(context, UrlScheme.appcode + "://groupTree");
                    break;
                case "weather":
                    break;
                case "forum_post":
                    forumPost();
                    break;
                case "group_post":

                    showPost();
                    break;
                default:
                    UrlScheme.toUrl(context, naviActionBean.getLink());
            }
            this.dismiss();
        }
    }


    /**
     * After login, reads jump_to_forum through SafeJsonUtil. A null or empty object falls back to
     * the group tree with type=1. Otherwise it opens the thread post screen with the id, fid and
     * name fields.
     */
    public void forumPost() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                SiteConfig siteConfig = Ioc.get(SiteConfig.class);
                JSONObject forumObj = SafeJsonUtil.parseJSONObject(siteConfig.jump_to_forum);
                if(forumObj == null || forumObj.isEmpty()) {
                    UrlScheme.toUrl(context, UrlScheme.appcode + "://groupTree?type=1");
                    return;
                }
                // Failures while building or starting the thread post are caught, so the click
                // ends silently.
                try{
                    UrlSchemeProxy.threadPost(context)
                            .circleId(forumObj.getString("id"))
                            .fid(forumObj.getString("fid"))
                            .name(forumObj.getString("name"))
                            .go();
                }catch (Exception e){

                    e.getMessage();
                }
            }
        });
    }


    /**
     * After login, parses jump_to_circle for id and name and hands them to setAction. An empty
     * value falls back to the group tree, a null SiteConfig does nothing, and a parse failure is
     * caught, so no sheet appears.
     */
    public void showPost() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                SiteConfig siteConfig = Ioc.get(SiteConfig.class);
                if(siteConfig != null) {
                    if(TextUtils.isEmpty(siteConfig.jump_to_circle)) {
                        UrlScheme.toUrl(context, UrlScheme.appcode + "://groupTree?type=1");
                    } else {
                        try{
                            JSONObject jsonObject = JSON.parseObject(siteConfig.jump_to_circle);
                            String circleId = jsonObject.getString("id");
                            String circleTitle = jsonObject.getString("name");
                            setAction(circleId, circleTitle);
                        }catch (Exception e){
                            e.getMessage();
                        }
                    }
                }
            }
        });
    }


    /**
     * Builds a two- or three-entry sheet from one item layout. Each entry's string tag "0", "1" or
     * "2" lines up with the integer cases of the listener below.
     */
    private void setAction(String circleId,String circleTitle) {
        final ActionSheet sheet = new ActionSheet(context);

        View firstV = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        // The first entry's labels switch to the advanced-shooting wording only when
        // global_is_open_senior_shoot is "1" and the tab config reports Qiniu video. Otherwise
        // they use the plain shooting text.
        if("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()) {
            ((TextView) firstV.findViewById(R.id.name)).setText("高级拍摄");
            ((TextView) firstV.findViewById(R.id.des)).setText("可添加滤镜美颜等效果");
        } else {
            ((TextView) firstV.findViewById(R.id.name)).setText("拍摄");
            ((TextView) firstV.findViewById(R.id.des)).setText("照片或小视频");
        }


        View secondV = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) secondV.findViewById(R.id.name)).setText("从相册选择");
        ((TextView) secondV.findViewById(R.id.des)).setText("照片或小视频");

        View thirdV = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) thirdV.findViewById(R.id.name)).setText("长文");
        ((TextView) thirdV.findViewById(R.id.des)).setText("编辑多图文");


        firstV.setOnClickListener(sheet);
        firstV.setTag("0");
        secondV.setTag("1");
        thirdV.setTag("2");
        secondV.setOnClickListener(sheet);
        sheet.addItemView(firstV);
        sheet.addItemView(secondV);
        // The third entry is both added and made clickable only when openContentText is true, so
        // case 2 is reachable only then.
        if (openContentText) {
            sheet.addItemView(thirdV);
            thirdV.setOnClickListener(sheet);
        }

        sheet.show((Activity) context);


        // The listener is attached after show, but it is still in place before any entry can be
        // tapped.
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                switch (item) {
                    case 0:
                        // Camera capture and album pick both open the post screen for the same
                        // circle, and they differ only in the source flag and the request code
                        // passed to goForResult (4099 versus 4102).
                        UrlSchemeProxy.showPost(context)
                                .addVideoFromCamera(true)
                                .circle_id(circleId)
                                .circleTitle(circleTitle)
                                .goForResult(4099);
                        break;
                    case 1:
                        UrlSchemeProxy.showPost(context)
                                .addPicFromPick(true)
                                .circle_id(circleId)
                                .circleTitle(circleTitle)
                                .goForResult(4102);
                        break;
                    case 2:
                        UrlSchemeProxy.longcontentPost(context)
                                .circleId(circleId)
                                .title(circleTitle)
                                .go();
                }
            }
        });
    }

    /**
     * Must be called before a group_post click for the long-form entry to appear.
     */
    public void setOpenContentText(boolean openContentText) {
        this.openContentText = openContentText;
    }
}
