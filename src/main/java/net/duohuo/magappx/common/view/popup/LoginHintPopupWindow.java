/*
 * Shows a full-screen hint popup over an activity, with one bound action that starts the login
 * route from UrlSchemeProxy and then finishes the activity that created the popup.
 */
package net.duohuo.magappx.common.view.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class LoginHintPopupWindow extends PopupWindow {
    @BindView(R.id.box)
    View boxV;



    /**
     * Held as an Activity, not a Context, because the click handler must call finish on it.
     */
    Activity mContext;

    public LoginHintPopupWindow(Activity context){
        super(LayoutInflater.from(context).inflate(R.layout.login_hint_pop_layout, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        mContext = context;
        setFocusable(true);
    }

    public void show(Activity ac) {
        showAtLocation(ac.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick(R.id.open)
    public void openAndCloseClick(View v) {
        UrlSchemeProxy.login(mContext).go();
        // Finishing right after starting the login route removes this activity from the back
        // stack, so going back from login does not return to it.
        mContext.finish();
    }
}
