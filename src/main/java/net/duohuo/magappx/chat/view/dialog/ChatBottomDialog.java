/*
 * Bottom action sheet for a one-to-one chat with the user whose IM id is id. It can open the
 * user's home page, report the user, clear the local conversation history, or blacklist the user.
 * Building it also shows it, because the constructor calls init, which ends with show().
 * Blacklisting chains two steps: the IM contact service adds the contact, and only its success
 * callback tells the server through a POST.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.YWConversation;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.openimui.AlichatHelper;
import net.duohuo.magappx.openimui.adaptre.ChatMsgAdapter;

public class ChatBottomDialog extends Dialog{
    @BindView(R.id.panel_homepage)
    TextView panelHomepage;
    @BindView(R.id.panel_addBlack)
    TextView panelAddBlack;
    @BindView(R.id.panel_removeBlack)
    TextView panelRemoveBlack;

    @BindView(R.id.panel_cancel)
    TextView panelCancel;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.panel_clearMsg)
    TextView panelClearMsg;

    private Activity context;
    /**
     * IM user id of the other party. Navigation, reporting and the server blacklist use it without
     * its first app_code-length characters; the IM calls use it whole.
     */
    private String id;
    /**
     * Adapter of the chat screen; its list is emptied when the history is cleared.
     */
    private ChatMsgAdapter madapter;

    public ChatBottomDialog(Activity context, String id, ChatMsgAdapter madapter) {
        super(context);
        this.context =context;
        this.id = id;
        this.madapter = madapter;
        // Setup runs in the constructor, so the window is configured, bound and shown before the
        // constructor returns.
        init();
    }

    private void init() {
        Window window = getWindow();
        // requestFeature must come before setContentView, because Android rejects feature requests
        // once content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chat_bottom_dialog);
        ButterKnife.bind(this, window.getDecorView());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations= R.style.AnimBottom;
        lp.width= WindowManager.LayoutParams.MATCH_PARENT;
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity= Gravity.BOTTOM;
        window.setAttributes(lp);
        // Showing from init means callers do not call show() themselves.
        show();
    }

    @OnClick({R.id.panel_homepage, R.id.panel_addBlack, R.id.panel_removeBlack, R.id.panel_cancel,R.id.panel_clearMsg,R.id.panel_report})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.panel_homepage:
                IUtil.touchAlpha(v);
                UrlSchemeProxy.userHome(context).userId(id.substring(Ioc.getApplicationContext().getString(R.string.app_code).length())).go();
                dismiss();
                break;
            case R.id.panel_addBlack:
                IUtil.touchAlpha(v);
                addBlackList();
                break;
            case R.id.panel_removeBlack:
                IUtil.touchAlpha(v);
                break;
            case R.id.panel_cancel:
                IUtil.touchAlpha(v);
                dismiss();
                break;
            case R.id.panel_clearMsg:
                IUtil.touchAlpha(v);
                clearMsg();
                break;
            case R.id.panel_report:
                IUtil.touchAlpha(v);
                // The report uses the stripped id. The sheet is dismissed right after the report
                // component is started.
                report(id.substring(Ioc.getApplicationContext().getString(R.string.app_code).length()));
                dismiss();
                break;

        }
    }

    private void clearMsg() {

        Ioc.get(IDialog.class).showDialog(context, "提示", "是否清空消息？", new DialogCallBack() {
            @Override
            public void onClick(int what) {
                if (what == -1) {
                    //清空屏幕
                    YWConversation conversation = AlichatHelper.getInstance().getImCore().getConversationService().getConversationByUserId(id);
                    // Stored messages are deleted first. Then the adapter's in-memory list is
                    // cleared, if it exists, and the adapter is notified so the screen empties
                    // too.
                    conversation.getMessageLoader().deleteAllMessage();
                    if (madapter.getValue()!= null) {
                        madapter.getValue().clear();
                    }
                    madapter.notifyDataSetChanged();
                    showToast("消息记录已被清空");
                    dismiss();
                }else{
                    dismiss();
                }


            }
        });

    }

    private void addBlackList() {
        Ioc.get(IDialog.class).showDialog(context, "提示", "是否加入黑名单", new DialogCallBack() {
            @Override
            public void onClick(int what) {
                if (what == -1) {
                    IYWContactService contactService = AlichatHelper.getInstance()
                            .getImCore()
                            .getContactService();
                    // The blacklist feature is enabled through this static call before the contact
                    // is added.
                    IYWContactService.enableBlackList();
                    // Adds the contact to the IM blacklist under the app's IM key. The server
                    // request below runs only from this success callback.
                    contactService.addBlackContact(id, context.getResources().getString(R.string.im_appkey), new IWxCallback() {
                        @Override
                        public void onSuccess(Object... objects) {
                            Net request = Net.url("https://magapp.example/mag/user/v1/User/blackAdd");
                            request.param("black_id", id.substring(Ioc.getApplicationContext().getString(R.string.app_code).length()));
                            request.post(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    // On a server failure a failure toast is shown and the sheet
                                    // stays open; only success dismisses it.
                                    if (result.success()) {
                                        showToast("加入黑名单成功");
                                        dismiss();
                                    }else{
                                        showToast("加入黑名单失败");
                                    }
                                }
                            });


                        }

                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onProgress(int i) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a ReportComp for the stripped user id and starts a user report with it.
     */
    private void report(String id) {
        ReportComp reportComp = new ReportComp(getContext(), id);
        reportComp.reportUser(id);
    }

    /**
     * 普通形式的显示toast
     */
    private void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();

    }
}
