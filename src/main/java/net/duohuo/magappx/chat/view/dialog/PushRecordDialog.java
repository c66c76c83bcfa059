/*
 * Bottom sheet with a single action. After a confirmation prompt, it deletes every stored
 * PushRecordBean row from the local DhDB and notifies the registered OnClearListener. The caller
 * supplies the database through the constructor and the listener through setOnClearListener, which
 * must be called before a confirmed clear, and then shows the sheet.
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
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.PushRecordBean;

/**
 * @effect 推送记录清空的Dialog
 */
public class PushRecordDialog extends Dialog{

    private Activity context;

    /**
     * The constructor assigns this field from its argument, so the instance uses the database it
     * was given.
     */
    @Inject
    DhDB db;
    private OnClearListener listener;

    public PushRecordDialog(Activity context, DhDB db) {
    super(context);
    this.context=context;
    this.db=db;
    init();
    }

    /**
     * requestFeature precedes setContentView as Android requires, then the bottom, full-width
     * layout is applied.
     */
    private void init() {
    Window window = getWindow();
    window.requestFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.pushrecord_dialog);
    ButterKnife.bind(this, window.getDecorView());
    window.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.windowAnimations= R.style.AnimBottom;
    lp.width= WindowManager.LayoutParams.MATCH_PARENT;
    lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
    lp.gravity= Gravity.BOTTOM;
    window.setAttributes(lp);
    }

    @OnClick(R.id.panel_clearNotify)
    public void onClick(View v) {
    switch (v.getId()){
        case R.id.panel_clearNotify:
            IUtil.touchAlpha(v);
            Ioc.get(IDialog.class).showDialog(context, "提示", "确定清空推送记录？", new DialogCallBack() {
                @Override
                public void onClick(int what) {
                    // On -1 the rows are deleted before the listener is told, so the listener sees
                    // an empty table. The sheet is dismissed for any answer.
                    if (what == -1) {
                        db.deleteAll(PushRecordBean.class);
                        listener.OnClearSuccess();
                    }
                    dismiss();
                }
            });
            break;
    }
    }

    /**
     * Implemented by the screen showing the records, so it can refresh after the table is emptied.
     */
    public interface OnClearListener {
        void OnClearSuccess();
    }
    public void setOnClearListener(OnClearListener listener) {
        this.listener = listener;
    }
}
