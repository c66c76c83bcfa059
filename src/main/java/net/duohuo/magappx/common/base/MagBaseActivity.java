/*
 * Base activity that fixes portrait mode and a font scale of 1.0, and makes the status bar
 * transparent on every screen except the tab home. After setContentView it adds the navigator bar,
 * binds views and injects fields, then sizes a status-bar spacer. hasNavigatorBar(false) must be
 * called before setContentView to skip the bar. Resume and pause pair event injection with
 * analytics, and the most recently resumed instance is kept in a static field. Page switches get
 * fixed slide animations.
 */
package net.duohuo.magappx.common.base;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.navibar.NavigatorBar;
import net.duohuo.magappx.main.IndexTabActivity;

public class MagBaseActivity extends SwipeBackActivity {
    /**
     * Set on every resume and never cleared here, so it keeps the last resumed activity.
     */
    public static MagBaseActivity currentActivity;
    NavigatorBar navigatorBar;
    DialogFragment progressDialog;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IUtil.init(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The version checks stack: Lollipop clears the translucent flag set for KitKat, and M
        // replaces the UI flags to add dark status icons.
        if (!(getActivity() instanceof IndexTabActivity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (!(getActivity() instanceof IndexTabActivity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //下面这两个设置表示页面布局显示在状态栏部分
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置半透明颜色
            window.setStatusBarColor(Color.parseColor("#22000000"));

        }
        if (!(getActivity() instanceof IndexTabActivity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor( Color.parseColor("#00000000"));//设置透明
        }

    }

    public ViewGroup getRootView() {
        return (ViewGroup)this.getWindow().getDecorView();
    }

    /**
     * Read only inside setContentView, so changing it afterwards has no effect.
     */
    boolean hasNavigatorBar = true;
    public void hasNavigatorBar(boolean hasNavigatorBar){
        this.hasNavigatorBar = hasNavigatorBar;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        //标题栏默认带上
        if(hasNavigatorBar){
            navigatorBar =  NavigatorBar.init(this);
        }
        // Runs after super.setContentView so the views to bind already exist.
        ButterKnife.bind(this);
        ProxyTool.inject(this);

        if (!(getActivity() instanceof IndexTabActivity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The spacer takes the status bar height only if that is between 18 and 50 dp;
            // otherwise it keeps its layout height but is still shown.
            View blank = findViewById(R.id.blank_for_statue);
            if(blank!= null){
                try {
                    ViewGroup.LayoutParams ll = blank.getLayoutParams();
                    ll.height = IUtil.getStatusHeight();
                    if((ll.height < IUtil.dip2px(getActivity(), 50)) && (ll.height > IUtil.dip2px(getActivity(), 18))){
                        blank.setLayoutParams(ll);
                    }
                } catch (Exception e) {
                }
                blank.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // White on M and above, where the status bar is transparent and its icons are
                    // dark.
                    blank.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                else {
                    blank.setBackgroundColor(Color.parseColor("#22000000"));
                }
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events are injected on resume and removed on pause, so they are only live while in the
        // foreground.
        ProxyTool.injectEvent(this);
        currentActivity = this;
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        ProxyTool.unInjectEvent(this);
        MobclickAgent.onPause(this);
    }


    public MagBaseActivity getActivity() {
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        if(title == null){
        	title = "";
        }
        // Escapes a % not followed by two hex digits so decoding cannot fail, e.g. "50%off"
        // becomes "50%25off" and decodes back to "50%off", while "a%20b" decodes to "a b"; a '+'
        // also turns into a space.
        title = title.toString().replaceAll("%(?![0-9a-fA-F]{2})", "%25");
		try {
			title = URLDecoder.decode(title.toString(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		super.setTitle(title);
        // The navigator is null before setContentView or when the bar is turned off.
        if(getNavigator()!= null){
            getNavigator().setTitle(title);
        }

    }

    public NavigatorBar getNavigator() {
        return navigatorBar;
    }

    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(this, msg);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.push_right_out);
        System.gc();
        // Hides any open soft keyboard on the way out.
        IUtil.hideSoftInput(getWindow().getDecorView());
    }

    public void finishWithoutAnim() {
        super.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.alpha_out);
        System.gc();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_right_in, R.anim.alpha_out);
        System.gc();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //友盟分享回调
        UMShareAPI.get( this ).onActivityResult(requestCode, resultCode, data);
    }

    public void showProgress(String msg) {
        // Only one dialog at a time: a call while one is showing is ignored and its message is not
        // updated.
        if (progressDialog == null) {
            progressDialog = Ioc.get(IDialog.class).showProgress(this, msg);
        }

    }

    public void hideProgress() {
        if (progressDialog != null) {
            try {
                // This works even after the state is saved; errors are ignored and the reference
                // is cleared anyway, so showProgress can open a new dialog.
                progressDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
            }
            progressDialog = null;
        }
    }

    public void postDelay(Runnable runnable, long delay) {
        if (handler == null) {
            // Created lazily on the looper of the thread that makes the first call.
            handler = new Handler();
        }
        handler.postDelayed(runnable, delay);
    }

    public Bundle getArguments() {
        // Returns a new empty Bundle on every call; it does not carry the intent extras.
        return new Bundle();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Resources resource = newBase.getResources();
        @SuppressWarnings("deprecation")
        Configuration configuration = resource.getConfiguration();
        // Setting the font scale to 1.0 keeps text at the same size whatever the system font
        // setting is.
        configuration.fontScale = 1.0f;
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

}
