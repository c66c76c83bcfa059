/*
 * Shows a preview card for shared content and sends it into an in-app chat, either to one user or
 * to a group, through the YWMessage chat API. Both constructors inflate the same full-screen
 * layout, hide the three card variants, size the image card, and read the signed-in user's name,
 * head and id. Each then starts a request whose reply puts the recipient's name into the input
 * hint. show(Activity) reveals the one card that share.shareType selects. sendClick sends an
 * optional text message and then a custom share message, notifies listeners, and dismisses the
 * window. The group constructor sets tribId and isGroup, while the user constructor sets toUserId;
 * these fields decide where sendClick routes the messages.
 */
package net.duohuo.magappx.common.comp.share;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.IconImageGet;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.openimui.chat.CustomMessageBody;
import net.duohuo.magappx.openimui.chat.SendMsgByType;
import net.duohuo.magappx.openimui.chat.YWMessageUtil;

public class ShareToChatPopWindow extends PopupWindow {
    Context mContext;
    Share share;

    /** 只有群聊时用得到 **/
    long tribId  ;
    /**
     * Selects the group send methods in sendClick. It stays false for windows built with the
     * user-id constructor.
     */
    boolean isGroup = false;

    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.sex)
    SimpleDraweeView sexV;
    @BindView(R.id.des)
    EditText desV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.view2)
    LinearLayout view2;
    @BindView(R.id.view3)
    LinearLayout view3;
    @BindView(R.id.title1)
    TextView title1V;
    @BindView(R.id.title2)
    TextView title2V;
    @BindView(R.id.des2)
    TextView des2v;
    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView iconV;

    /**
     * Overwritten on every getTitleSpannable call, so it holds only the most recently converted
     * title.
     */
    private SpannableString contentSpannable;

    String myname;

    String head;

    String toUserId;

    String myId;

    String certPicUrl;

    Activity activity;

    /**
     * Used only for the plain-text message in one-to-one sends. Its callbacks do nothing, so the
     * result is reported only through sendCallback.
     */
    IWxCallback callback = new IWxCallback() {
        @Override
        public void onSuccess(Object... objects) {

        }

        @Override
        public void onError(int i, String s) {

        }

        @Override
        public void onProgress(int i) {

        }
    };

    /**
     * Group variant: tribId is the group id, sent to the server as groupid and used as the target
     * of group sends.
     */
    public ShareToChatPopWindow(Context context, Share share, long tribId ,boolean isGroup) {
        super(LayoutInflater.from(context).inflate(
                R.layout.share_pop_items, null), IUtil.getDisplayWidth(),
                ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        this.mContext = context;
        this.share = share;
        this.tribId = tribId;
        this.isGroup  = isGroup;
        // Being focusable, having a non-null background drawable and accepting outside touches
        // together let a tap outside the window dismiss it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);

        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        // The image card is the display width minus 70 dp, at a 2:1 ratio. For example, on a 1080
        // px display where 70 dp converts to 210 px, w = 870 and the height is 435 (integer
        // division).
        int w = IUtil.getDisplayWidth() - IUtil.dip2px(mContext, 70);
        ViewGroup.LayoutParams params = picV.getLayoutParams();
        params.width = w;
        params.height = w/2;
        picV.setLayoutParams(params);
        picV.setWidthAndHeight(w, w/2);

        activity = (Activity)mContext;
        myname = Ioc.get(UserPreference.class).getName();
        head = Ioc.get(UserPreference.class).getHead();
        // In the group variant myId is the bare user id. The user variant prefixes it with the
        // app_code string. This id is sent in the custom share message as the sender.
        myId = Ioc.get(UserPreference.class).getUserId()+"";
        Net request = Net.url("https://app.example/mag/easemob/ChatGroups/getChatGroupPic");
        request.param("groupid", tribId);
        request.showProgress(false);
        // The reply arrives asynchronously, so the hint stays unset if the window is shown before
        // the reply returns.
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Takes the first list entry's name when the request succeeded with a non-empty list.
                if (!result.success() || result.getList() == null || result.getList().isEmpty()) {
                    return;
                }
                String name = result.getList().getJSONObject(0).getString("name");
                desV.setTextColor(YWChannel.getResources().getColor(R.color.grey_light));
                desV.setHint("发送给"+name+"...");
            }
        });
    }

    /**
     * One-to-one variant: toUserId carries the app_code prefix, which is stripped to form the
     * user_id parameter. For example, with the prefix "ab", "ab42" becomes "42".
     */
    public ShareToChatPopWindow(Context context, Share share, String toUserId) {
        super(LayoutInflater.from(context).inflate(
                R.layout.share_pop_items, null), IUtil.getDisplayWidth(),
                ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        this.mContext = context;
        this.share = share;
        this.toUserId = toUserId;
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);

        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        int w = IUtil.getDisplayWidth() - IUtil.dip2px(mContext, 70);
        ViewGroup.LayoutParams params = picV.getLayoutParams();
        params.width = w;
        params.height = w/2;
        picV.setLayoutParams(params);
        picV.setWidthAndHeight(w, w/2);

        activity = (Activity)mContext;
        myname = Ioc.get(UserPreference.class).getName();
        head = Ioc.get(UserPreference.class).getHead();
        // Built with the same prefix as toUserId, so sendClick can compare the two to stop a user
        // from sharing to themselves.
        myId = Ioc.getApplicationContext().getString(R.string.app_code)+Ioc.get(UserPreference.class).getUserId();
        String toId = toUserId.replace(Ioc.getApplicationContext().getString(R.string.app_code), "");
        Net request = Net.url("https://app.example/mag/user/v2/user/userHomev2");
        request.param("user_id", toId);
        request.showProgress(false);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    String name = result.getData().getString("name");
                    // show() reads certPicUrl once to fill headTag. If this reply arrives after
                    // show(), the tag stays hidden.
                    certPicUrl = result.getData().getString("cert_pic_url");
                    desV.setHint("发送给"+name+"...");
                    desV.setTextColor(YWChannel.getResources().getColor(R.color.grey_light));
                }
            }
        });
    }
    /**
     * Empties the input and switches its colour to grey_dark, replacing the grey_light that was
     * set when the hint was filled.
     */
    @OnClick(R.id.clear)
    public void onClick(){
        desV.setTextColor(YWChannel.getResources().getColor(R.color.grey_dark));
        desV.setText("");
    }
    /**
     * Converts an HTML title to a SpannableString with StrUtil.htmlToSpan, using IconImageGet to
     * resolve images. The cached field is reset first, so a new span is built on every call.
     */
    public SpannableString getTitleSpannable(String title) {
        contentSpannable = null;
        if (contentSpannable == null) {
            Spanned spanned = StrUtil.htmlToSpan(title, IconImageGet.instance(), null);
            contentSpannable = new SpannableString(spanned);
        }
        return contentSpannable;
    }
    /**
     * Card per shareType: 2 shows view1 (name, head, description, cover and an optional cert tag),
     * 1 shows view2 (title, description and icon), and 3 shows view3 (large picture and title).
     * Any other value leaves all three hidden, as the constructor set them.
     */
    public void show(Activity ac) {
        this.showAtLocation(ac.getWindow().getDecorView(), Gravity.CENTER, 0,
                0);
        View v = this.getContentView().findViewById(R.id.layout);
        ObjectAnimator.ofFloat(v, "alpha", 0f, 1f).setDuration(200).start();
        if(share.shareType ==2){
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            if (share != null) {
                nameV.setText(getTitleSpannable(share.title));
                headV.loadView(share.pic, R.drawable.icon_default_link);
                titleV.setText(getTitleSpannable(share.description));
                FrescoResizeUtil.loadPic(sexV, share.coverPicUrl);
                if (TextUtils.isEmpty(certPicUrl)) {
                    headTag.setVisibility(View.GONE);
                } else {
                    headTag.setVisibility(View.VISIBLE);
                    headTag.loadView(certPicUrl, R.color.image_def);
                }
            }
        }
        if(share.shareType ==1){
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.GONE);
            if(share != null){
                title1V.setText(getTitleSpannable(share.title));
                des2v.setText(share.description);
                iconV.loadView(share.pic,R.drawable.icon_default_link);
            }
        }
        if(share.shareType == 3){
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.VISIBLE);
            if(share != null){
                picV.loadView(share.pic,R.drawable.icon_default_link);
                title2V.setText(getTitleSpannable(share.title));
            }

        }

    }
    @OnClick(R.id.cancel)
    public void cancleClick(View v){
        this.dismiss();
    }
    /**
     * Unless the recipient is the sender, any typed text goes out first as a plain text message,
     * followed by the custom share card. Group sends use tribId and sendCallback; one-to-one sends
     * use toUserId. The shareChat event and sendShareCallback fire right after the send calls,
     * without waiting for sendCallback, and the window is dismissed at once.
     */
    @OnClick(R.id.send_layout)
    public void sendClick(View v){
        if (share != null) {
            // Both ids carry the app_code prefix in the one-to-one variant. In the group variant
            // toUserId is null, so this check never blocks.
            if(!TextUtils.isEmpty(toUserId) &&toUserId.equals(myId)){
                showToast("不能分享给自己");
            }else{
                if(!TextUtils.isEmpty(desV.getText().toString())){
                    YWMessage message = null;
                    message = YWMessageChannel.createTextMessage(desV.getText().toString());
                    if(isGroup){
                        SendMsgByType.sendGroupMessage(message, tribId, sendCallback);
                    }else{
                        SendMsgByType.sendMessage(message, toUserId,callback);
                    }

                }
                // The custom body carries shareType as a string, together with the title,
                // description, pic, cover, typeText, toChatUrl, and the sender's id, name and
                // head.
                CustomMessageBody customMessage =
                        YWMessageUtil.YWMessageShare("share", share.shareType + "", share.title, share.description, share.pic, share.coverPicUrl , share.typeText, share.toChatUrl, myId, myname, head);
                if(isGroup){
                    SendMsgByType.sendCustomGroupMessage(customMessage, tribId, sendCallback);
                }else{
                    SendMsgByType.send(customMessage, toUserId, sendCallback);
                }
                Ioc.get(EventBus.class).fireEvent("shareChat");
                if(sendShareCallback != null){
                    sendShareCallback.sendSucess();
                }
                this.dismiss();
            }

        }
    }
    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(mContext,msg);
    }
    /**
     * Shows a success or failure toast and dismisses the window. In the group path it is also
     * passed for the text message, so it can be invoked for both sends.
     */
    IWxCallback sendCallback = new IWxCallback() {

        @Override
        public void onSuccess(Object... arg0) {
            showToast("分享成功");
            dismiss();
        }

        @Override
        public void onProgress(int arg0) {

        }

        @Override
        public void onError(int arg0, String arg1) {
            showToast("分享失败");
            dismiss();

        }
    };
    /**
     * Optional listener set through setmSendShareCallback. sendClick calls sendSucess only when it
     * is non-null.
     */
    public SendShareCallback sendShareCallback ;
    public void setmSendShareCallback(SendShareCallback sendShareCallback) {
        this.sendShareCallback = sendShareCallback;
    }
    public interface SendShareCallback{
        void sendSucess();
    }
}
