/*
 * Bottom sheet for the system-notification list with three rows: clear all notifications after
 * confirmation, open the notification settings, or cancel. Clearing deletes every
 * SystemNotifyDbBean row from the DhDB passed to the constructor, then calls the listener set
 * through setOnClearListener. That listener must be set before a confirmed clear. The caller shows
 * the sheet, since init only configures the window.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;

public class SystemNotifyDialog extends Dialog{
    private Activity context;
    /**
     * Assigned from the constructor argument; every stored system-notification row is deleted
     * through it.
     */
    @Inject
    DhDB db;
    private OnClearListener listener;
    public SystemNotifyDialog(Activity context, DhDB db) {
        super(context);
        this.context=context;
        this.db=db;
        init();
    }

    /**
     * requestFeature runs before setContentView as Android requires; the window is then anchored
     * full-width at the bottom with the bottom animation.
     */
    private void init() {
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.system_notify_dialog);
        ButterKnife.bind(this, window.getDecorView());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations= R.style.AnimBottom;
        lp.width= WindowManager.LayoutParams.MATCH_PARENT;
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity= Gravity.BOTTOM;
        window.setAttributes(lp);
    }


    @OnClick({R.id.panel_clearNotify, R.id.panel_setting,R.id.panel_cancel})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.panel_clearNotify:
                IUtil.touchAlpha(v);
                Ioc.get(IDialog.class).showDialog(context, "提示", "确定清空系统通知？", new DialogCallBack() {
                    @Override
                    public void onClick(int what) {
                        // Only -1 deletes the rows and calls the listener, in that order, so the
                        // listener sees an empty table.
                        if (what == -1) {
                            db.deleteAll(SystemNotifyDbBean.class);
                            listener.OnClearSuccess();
                        }
                        // The sheet closes for any answer, whether the rows were deleted or not.
                        dismiss();
                    }
                });
                break;
            case R.id.panel_setting:
                IUtil.touchAlpha(v);
                // Opens the notification settings screen, then closes the sheet.
                UrlSchemeProxy.infoNotification(context).go();
                dismiss();
                break;
            case R.id.panel_cancel:
                IUtil.touchAlpha(v);
                dismiss();
                break;


        }
    }

    /**
     * Lets the hosting screen refresh its list after the rows are deleted.
     */
    public interface OnClearListener {
        void OnClearSuccess();
    }
    public void setOnClearListener(OnClearListener listener) {
        this.listener = listener;
    }
}
