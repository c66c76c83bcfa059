/*
 * A comment bar view that shows one CommentInfo. bindView copies its counts, visibility flags and
 * applaud state into the bound views. Tapping the applaud icon asks the user to log in, posts an
 * add or cancel request, and on success updates that same CommentInfo and calls notifyChange. Taps
 * on share_icon go to an optional shareListenClick. bindView reads every bound field, so binding
 * must be done before data is shown.
 */
package net.duohuo.magappx.common.comp.comment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

public class CommentApplaudView extends DataView<CommentInfo> {

    @BindView(R.id.comment)
    @ClickAlpha
    TextView commentV;
    @BindView(R.id.page)
    @ClickAlpha
    TextView pageV;
    @BindView(R.id.applauds_icon)
    @ClickAlpha
    ImageView applaudsIconV;
    @BindView(R.id.icon_share)
    @ClickAlpha
    ImageView iconShareV;

    @BindView(R.id.page_icon)
    ImageView pageIcon;

    @BindView(R.id.zan_number)
    TextView applaudCount;

    @BindView(R.id.comment_number)
    TextView commentCount;

    //提供给 CommentActivity 回调处理
    CommentActivity.CommentCallBack commentCallBack;
    /**
     * Optional. It is called only after a successful applaud toggle, and always with true,
     * whichever way the toggle went.
     */
    ApplaudCallBck applaudCallback;
    /**
     * Holds the applaud flag as it was at the last bindView call, which can differ from the data
     * after a toggle.
     */
    private boolean isApplaudComment;

    /**
     * Inflates include_comment_bar on its own. The other constructor wraps a layout the caller has
     * already inflated.
     */
    public CommentApplaudView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.include_comment_bar, null));
    }

    public CommentApplaudView(Context context, View including) {
        super(context, including);
    }

    public void setCommentCallBack(CommentActivity.CommentCallBack commentCallBack) {
        this.commentCallBack = commentCallBack;
    }

    public void setApplaudCallback(ApplaudCallBck applaudCallback) {
        this.applaudCallback = applaudCallback;
    }

    @OnClick(R.id.applauds_icon)
    public void setApplaudIconVClick(View view) {
        // Drops a tap that follows the previous one too quickly, so one gesture does not send two
        // toggle requests.
        if (OnClickUtil.isFastDoubleClick()){
            return;
        }
        // The cast requires the view's context to be an Activity. Otherwise a ClassCastException
        // is thrown before the login check.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The current flag picks the endpoint: if already applauded, the cancel URL is
                // used, otherwise the add URL.
                Net net = Net.url(getData().isApplaud ? getData().applaudCancelUrl : getData().applaudAddUrl);
                // The single POST parameter: applaudKey as the name, applaudValue as the value.
                net.param(getData().applaudKey, getData().applaudValue);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result res) {
                        // On failure nothing is changed: count, flag and icon stay as they were.
                        if (res.success()) {
                            // The count is adjusted before the flag is flipped, because it reads
                            // the old flag. Example: applauded with count 5 gives 4, then the flag
                            // becomes false. Not applauded with count 5 gives 6, then the flag
                            // becomes true.
                            getData().setApplaudCount(getData().isApplaud() ? getData().getApplaudCount() - 1 : getData().getApplaudCount() + 1);
                            getData().isApplaud = !getData().isApplaud;
                            // Runs after both the count and the flag have changed, so any refresh
                            // sees them together.
                            notifyChange();
                            if (applaudCallback != null) {
                                applaudCallback.onApplaudCallBck(true);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void bindView(CommentInfo data) {
        // With null data the views keep whatever they showed before.
        if (data == null) {
            return;
        }

        String comment = data.getCommentText();
        if (TextUtils.isEmpty(comment)) {
        }

        commentV.setText(TextFaceUtil.parseCommentHint("C 写评论..."));
        // The page icon depends only on showPage; pageCurrent and pageTotal are not read here.
        pageIcon.setVisibility(data.showPage ? View.VISIBLE : View.GONE);
        // the share icon is always hidden
        iconShareV.setVisibility(data.isShowShare() && false ? View.VISIBLE : View.GONE);
        isApplaudComment = data.isApplaud();
        applaudsIconV.setVisibility(data.isShowApplaud() ? View.VISIBLE : View.GONE);
        // Not applauded shows icon_detail_praise_h; applauded shows share_list_praise_f.
        applaudsIconV.setImageResource(!data.isApplaud() ? R.drawable.icon_detail_praise_h : R.drawable.share_list_praise_f);
        // A count of exactly zero hides its number. Any other value, negative ones included, is
        // shown as plain text. The comment count below follows the same rule.
        applaudCount.setVisibility(data.getApplaudCount() == 0 ? View.GONE : View.VISIBLE);
        applaudCount.setText(data.getApplaudCount() + "");
        commentCount.setVisibility(data.getCommentCount() == 0 ? View.GONE : View.VISIBLE);
        commentCount.setText(data.getCommentCount() + "");

        // Reads the has_red_packet flag from the redPacket JSON. The red indicator is visible only
        // when that flag is true.
        boolean hasRed = SafeJsonUtil.getBoolean(data.redPacket, "has_red_packet");
        shareIconRedV.setVisibility(hasRed ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.page,
            R.id.icon_share})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * The red-packet badge next to the share icon. It is bound with the other views even though it
     * is declared down here.
     */
    @BindView(R.id.share_icon_red)
    ImageView shareIconRedV;

    /**
     * Bound to share_icon, which is a different view from icon_share. With no listener set, the
     * tap does nothing.
     */
    @OnClick({R.id.share_icon})
    public void onShare() {
        if(shareListenClick != null){
            shareListenClick.shareClick();
        }
    }

    /**
     * Set through setShareListen. It stays null until then.
     */
    private shareListenClick shareListenClick;

    public void setShareListen(shareListenClick shareListenClick){
       this.shareListenClick = shareListenClick;
    }

    /**
     * Gets the tap on share_icon. Sharing itself is up to the implementer.
     */
    public interface  shareListenClick{
        void shareClick();
    }

    /**
     * Told about an applaud toggle that succeeded on the server.
     */
    public interface ApplaudCallBck {
        void onApplaudCallBck(Boolean applaud);
    }
}
