/*
 * Bottom sheet that lets the user choose a gender filter for nearby users: girls only, boys only,
 * or everyone. The caller constructs it, registers a listener with getSex, and calls show(), since
 * init does not show the sheet. A choice passes one int to the listener and dismisses; cancel
 * dismisses without calling the listener.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class NearByBottomDialog extends Dialog{
    @BindView(R.id.dialog_only_girl)
    TextView dialogOnlyGirl;
    @BindView(R.id.dialog_only_boy)
    TextView dialogOnlyBoy;
    @BindView(R.id.dialog_all)
    TextView dialogAll;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    private Activity context;
    /**
     * Listener that receives the chosen value. It stays null until getSex is called, so it must be
     * registered before any choice is tapped.
     */
    private onSexChosen onSexChosen;

    public NearByBottomDialog(Activity context){
        super(context);
        this.context=context;
        init();
    }

    /**
     * Configures the window only; unlike ChatBottomDialog, it leaves showing the sheet to the
     * caller.
     */
    private void init() {
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.near_by_bottom_dialog);
        ButterKnife.bind(this, window.getDecorView());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations= R.style.AnimBottom;
        lp.width= WindowManager.LayoutParams.MATCH_PARENT;
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity= Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Maps the rows to values: only-girl sends 2, only-boy sends 1, all sends 0, and cancel sends
     * nothing.
     */
    @OnClick({R.id.dialog_only_girl, R.id.dialog_only_boy, R.id.dialog_all, R.id.dialog_cancel})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_only_girl:
                IUtil.touchAlpha(v);
                onSexChosen.setSex(2);
                dismiss();
                break;
            case R.id.dialog_only_boy:
                IUtil.touchAlpha(v);
                onSexChosen.setSex(1);
                dismiss();
                break;
            case R.id.dialog_all:
                IUtil.touchAlpha(v);
                onSexChosen.setSex(0);
                dismiss();
                break;
            case R.id.dialog_cancel:
                IUtil.touchAlpha(v);
                dismiss();
                break;


        }
    }

    /**
     * Stores the listener for later choices; it returns nothing.
     */
    public void getSex(onSexChosen onSexChosen){
        this.onSexChosen=onSexChosen;

    }
    public interface onSexChosen{
        void setSex(int sex);
    }
}
