/*
 * Drives the bottom bar of a web page screen: it shows the comment hint, page counter, reply count
 * and applaud count, and reports taps back to the page's script through
 * activity.webobj.jsCallBack. The host feeds state in through the setter-style methods (hint,
 * currentPage, totalPage, replyCount, zanNumber, applaud), and the click handlers read that state.
 * commentClick needs replyCount to have run first, onApplauds changes numbers only after
 * zanNumber, and onShare needs the page config with its shareData. Posting a comment and
 * applauding both go through UserApi.afterLogin, so their work runs in its onLogin callback.
 */
package net.duohuo.magappx.common.web;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.forum.CommentPostWindow;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.CommentSelectWindow;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class CommentBar {
    /**
     * Page counter values; both start at 1 and appear as "current/total" once currentPage or
     * totalPage calls bindPage.
     */
    int totalPage = 1;
    int currentPage = 1;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.page)
    TextView page;
    @BindView(R.id.page_icon)
    ImageView pageIcon;
    @BindView(R.id.applauds_icon)
    ImageView applaudsIcon;
    @BindView(R.id.share_icon)
    ImageView iconShare;
    BaseWebActivity activity;
    @BindView(R.id.comment_bar)
    LinearLayout commentBar;
    @BindView(R.id.comment_number)
    TextView commentNumberV;
    @BindView(R.id.zan_number)
    TextView zanNumberV;
    /**
     * Last known applaud count; it stays null until zanNumber runs, and while it is null a tap on
     * the applaud icon still reports to the page but leaves the shown count alone.
     */
    Integer applaudCount;
    /**
     * Hint passed to the comment input screen; it is null unless hint() was called, and it is
     * separate from the bar text that bottomHint sets.
     */
    String hint;
    /**
     * True while the bar shows the applauded state; applaud() sets it and each counted tap in
     * onApplauds flips it.
     */
    boolean isOk;

    public CommentBar(BaseWebActivity activity, View view) {
        // Binding must come first, because bottomHint writes into the comment view, which is null
        // until then.
        ButterKnife.bind(this, view);
        this.activity = activity;
        //默认底部提示文字
        bottomHint("C 写评论...");
    }

    @OnClick(R.id.comment)
    public void onComment() {
        //跳转到评论页面
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                //跳转输入页面 成功了之后 需要调用jscallback方法
                CommentPostWindow.callBack = new CommentPostWindow.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String content, String pics, String atUserIdsStr, int mediatype, RichContent.Pic pic) {
                        JSONObject jo = new JSONObject();
                        jo.put("content", string2Json(content));
                        // Pictures are sent only for media type 1 and a video object only for type
                        // 2, where pic must be non-null because its aids are read.
                        if (!TextUtils.isEmpty(pics) && mediatype == 1) {
                            jo.put("pics", pics);
                        }
                        if (!TextUtils.isEmpty(atUserIdsStr)) {
                            jo.put("users", atUserIdsStr);
                        }

                        if (mediatype == 2) {
                            JSONObject videoJson = new JSONObject();
                            videoJson.put("pic_aid", pic.thumbAid);
                            videoJson.put("video_aid", pic.videoAid);
                            jo.put("video", string2Json(videoJson.toJSONString()));
                        }
                        // The page receives the result under the "commentBar" name as a JSON
                        // object, e.g. {"content":"...","users":"..."} when no media was attached.
                        activity.webobj.jsCallBack("commentBar", jo);
                    }
                };
                Intent it = new Intent(activity, CommentPostWindow.class);
                it.putExtra("hint", hint);
                activity.startActivity(it);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

    }

    //将字符串中的特殊字符转义为json格式
    public String string2Json(String s) {
        // Escapes one character at a time: quote, backslash, slash and the b, f, n, r, t control
        // characters get a backslash form, and everything else is copied; s must not be null. For
        // example, a newline between "a" and "b" becomes the four characters a\nb.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '/':
                    sb.append("\\/");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }


    @OnClick(R.id.applauds_icon)
    public void onApplauds() {
        //回调赞
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                int id = Ioc.get(UserPreference.class).getUserId();
                // The page is told of every tap that passes the fast-double-click check, even when
                // the local count is left unchanged.
                if (!OnClickUtil.isFastDoubleClick()) {
                    activity.webobj.jsCallBack("applaud", null);
                    // The count changes locally only when it is known and the logged-in user
                    // differs from the user id given in the page config.
                    if (applaudCount != null && id != activity.webobj.getConfigJo().getInteger("userid")) {
                        applaudsIcon.setImageResource(isOk ? R.drawable.icon_detail_praise_h : R.drawable.share_list_praise_f);
                        // Worked example: with applaudCount 5 and isOk false, the label becomes
                        // "6" and the icon switches to the applauded image; a second tap goes back
                        // to "5". A result of "0" hides the label.
                        zanNumberV.setText(isOk ? (applaudCount - 1) + "" : (applaudCount + 1) + "");
                        zanNumberV.setVisibility("0".equals(zanNumberV.getText()) ? View.GONE : View.VISIBLE);
                        isOk = !isOk ? true : false;
                        // Reads the new count back from the label, so the next tap starts from the
                        // value shown.
                        applaudCount = Integer.valueOf(zanNumberV.getText().toString());
                    }
                }
            }
        });

    }

    @OnClick(R.id.icon_share)
    public void share() {
        // Asks the page object to share to all platforms, unlike onShare, which builds the popup
        // here.
        activity.webobj.share("ALL");
    }

    @OnClick(R.id.share_icon)
    public void onShare() {
        JSONObject jo = activity.webobj.getConfigJo();
        // Both the config and its shareData may be missing while the page is still loading; in
        // that case the user gets a toast and nothing is shown.
        if (jo == null) {
            activity.showToast("数据加载中，请稍后再试...");
            return;
        }
        JSONObject obj = jo.getJSONObject("shareData");
        if (obj == null) {
            activity.showToast("数据加载中，请稍后再试...");
            return;
        }
        //设置分享参数
        Share share = new Share();
        share.platforms = "ALL";

        share.pic = obj.getString("picurl");
        share.type = 0;
        share.url = obj.getString("linkurl");
        share.description = obj.getString("des");
        share.title = obj.getString("title");
        share.shareType = share.shareChat;//默认赋值
        share.typeText = "";//默认赋值
        share.toChatUrl = obj.getString("linkurl");

        // A non-empty contentId marks the share as type 2 with that id as its value; otherwise the
        // type is 0.
        boolean isForum = !TextUtils.isEmpty(SafeJsonUtil.getString(jo, "contentId"));
        ShareConfig shareConfig = ShareConfig.newBuilder(activity).setShare(share).setType(isForum ? 2 : 0).setTypeValue(SafeJsonUtil.getString(jo, "contentId")).setCircleId(SafeJsonUtil.getString(jo, "circleId")).setRedPacket(SafeJsonUtil.getJSONObject(jo, "red_packet")).appendPlatItems(ShareConfig.plats).build();
        ShareDynamicPopWindow popWindow = new ShareDynamicPopWindow(activity, shareConfig);
        try {
            // The cast fails when the host is not a CommonWebActivity; the exception is swallowed
            // so the popup still shows, just without a chat share url.
            popWindow.setChatShareUrl(((CommonWebActivity) activity).url);
        } catch (Exception e) {

        }
        popWindow.show(activity);

    }

    /**
     * Reply count from replyCount(); while it is null, commentClick does nothing.
     */
    private Integer replyCountV;

    public void showPage(Boolean b) {
        // Hiding both views also removes the tap targets for selectPage.
        page.setVisibility(b ? View.VISIBLE : View.GONE);
        pageIcon.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void showApplaud(Boolean b) {
    }

    public void showShare(Boolean b) {
    }

    public void hint(String hint) {
        this.hint = hint;
    }

    public void bottomHint(String h) {
        comment.setText(TextFaceUtil.parseCommentHint(h));
    }

    public void currentPage(int page) {
        this.currentPage = page;
        bindPage();
    }

    public void totalPage(int page) {
        this.totalPage = page;
        bindPage();
    }

    public void bindPage() {
        // For example, currentPage 2 and totalPage 5 show "2/5".
        page.setText(currentPage + "/" + totalPage);
    }

    @OnClick(R.id.comment_view)
    public void commentClick() {
        // With zero replies the tap opens the comment input directly; with any replies the page is
        // asked to show its comments through "onCommentShow".
        if (replyCountV != null) {
            if (replyCountV == 0) {
                onComment();
            } else {
                //跳转到详情模式去评论
                activity.webobj.jsCallBack("onCommentShow", null);
            }

        }

    }


    @OnClick({R.id.page, R.id.page_icon})
    public void selectPage() {
        CommentSelectWindow selectWindow = new CommentSelectWindow(activity, currentPage, totalPage, new CommentSelectWindow.OnSelectCallback() {
            @Override
            public void select(int page) {
                // Updates the label before telling the page, which gets a JSON string such as
                // {"page":"3"} with the number as text.
                currentPage(page);
                JSONObject jo = new JSONObject();
                jo.put("page", page + "");
                activity.webobj.jsCallBack("pageSelect", jo.toJSONString());
            }
        });
        selectWindow.show(activity);
    }

    public void applaud(Boolean applaud) {
        // A null argument hides the applaud icon and leaves isOk unchanged.
        boolean isNull = applaud == null;
        applaudsIcon.setVisibility(isNull ? View.GONE : View.VISIBLE);
        if (!isNull) {
            this.isOk = applaud;
            // True shows the applauded image, the same one onApplauds sets when it flips isOk to
            // true.
            applaudsIcon.setImageResource(applaud ? R.drawable.share_list_praise_f : R.drawable.icon_detail_praise_h);
        }
    }

    public void replyCount(Integer replyCount) {
        replyCountV = replyCount;
        // replyCount must not be null here; zero hides the count label but still stores 0, so
        // commentClick opens the input.
        commentNumberV.setVisibility(replyCount == 0 ? View.GONE : View.VISIBLE);
        commentNumberV.setText(replyCount + "");
    }

    public void zanNumber(Integer zanNum) {
        // Null is treated as 0, so after this call applaudCount is never null and onApplauds can
        // update the count.
        if (zanNum == null) {
            zanNum = 0;
        }
        zanNumberV.setVisibility(zanNum == 0 ? View.GONE : View.VISIBLE);
        applaudCount = zanNum;
        zanNumberV.setText(zanNum + "");
    }
}
