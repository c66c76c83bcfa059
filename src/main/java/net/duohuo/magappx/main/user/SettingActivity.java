/*
 * The settings screen. It shows the avatar, the image-cache size and the app version, and it hides
 * the account rows when no user is logged in. It also handles the clicks for clearing the cache,
 * clearing location data, logging out and opening the related pages. Three event-bus listeners are
 * registered in onCreate and removed in onDestroy, all under the class's simple name. When another
 * screen changes the password, the activity finishes. When the account is switched or added, the
 * stored avatar is updated and the body is redrawn. Data flows from UserPreference and the Fresco
 * disk cache into the views, and back out through network posts and the event bus.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

import java.text.DecimalFormat;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.SimpleCookieJar;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

import okhttp3.CookieJar;

/**
 * 设置页面
 */
@SchemeName("setting")
public class SettingActivity extends MagBaseActivity {

    @Inject
    DhDB db;
    @BindView(R.id.cache_size)
    TextView cacheSizeV;
    @BindView(R.id.version)
    TextView versionV;
    @BindView(R.id.clear_cache)
    @ClickAlpha
    View clearCacheV;
    @BindView(R.id.avatar_layout)
    View avatarLayoutV;
    @BindView(R.id.logout)
    @ClickAlpha
    View logoutV;
    @BindView(R.id.login_layout)
    View loginLayoutV;
    @BindView(R.id.chat_record_item)
    View chatRecordV;
    @BindView(R.id.browse_records)
    View browseRecordsView;
    @BindView(R.id.head)
    @ClickAlpha
    FrescoImageView headV;
    @BindView(R.id.line)
    View lineV;

    @BindView(R.id.clean_exit)
    TextView cleanExitV;

    @Inject
    UserPreference preference;
    @Inject
    EventBus bus;
    /**
     * Holds the last formatted cache size in megabytes without its unit, for example "5.7".
     */
    private String filesize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // A logged-in user sees the clear-location row. A guest loses the login, logout,
        // chat-record and clear-location rows. The divider line stays visible in both cases.
        if (UserApi.checkLogin()) {
            cleanExitV.setVisibility(View.VISIBLE);
            lineV.setVisibility(View.VISIBLE);
        } else {
            loginLayoutV.setVisibility(View.GONE);
            logoutV.setVisibility(View.GONE);
            chatRecordV.setVisibility(View.GONE);
            cleanExitV.setVisibility(View.GONE);
            lineV.setVisibility(View.VISIBLE);
        }
        setDataNavi();
        setDataBody();
        versionV.setText("关于 (" + getVersion() + ")");
        // Each listener is keyed by event name plus the simple class name, and onDestroy
        // unregisters with exactly the same pairs. Renaming an event here without changing it
        // there would leave a listener attached after the activity is gone.
        bus.registerListener("change_pwd", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });

        //切换
        bus.registerListener("switchAcccount", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // The event's first parameter must be a String avatar URL, or the cast throws. The
                // addAccount event below reads its avatar from index 1 instead.
                String head = (String) event.getParams()[0];
                preference.setHead(head);
                setDataBody();
                return super.doInUI(event);
            }
        });

        //添加
        bus.registerListener("addAccount", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                String head = (String) event.getParams()[1];
                preference.setHead(head);
                setDataBody();
                return super.doInUI(event);
            }
        });

    }

    /**
     * Returns the installed version name, or "" if the package lookup throws. In that case the
     * label reads "关于 ()".
     */
    private String getVersion() {
        String versionName = "";
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private void setDataNavi() {
        setTitle("设置");
    }

    /**
     * Reloads the avatar, using default_avatar as the fallback, and re-measures the cache. It runs
     * at startup and again after each account switch or add.
     */
    private void setDataBody() {
        headV.loadView(preference.getHead(), R.drawable.default_avatar, true);
        cacheSize(0f);
    }

    /**
     * The cache argument is an extra amount in megabytes added to the measured size, and every
     * caller passes 0. The size comes from Fresco's main disk cache in bytes. For example,
     * 5,954,000 bytes / 1024 / 1024 ≈ 5.678, which formats as "5.7" and is shown as "5.7M". A
     * negative size, or any exception during formatting, leaves the label as it was.
     */
    private void cacheSize(float cache) {

        long size = Fresco.getImagePipelineFactory().getMainFileCache()
                .getSize();
        if (size >= 0) {
            float num = cache + size / 1024f / 1024f;
            try {
                DecimalFormat df = new DecimalFormat(
                        "0.0");
                // 得到 5.678-->5.7
                filesize = df.format(num);
                // 不显示负零
                if (filesize.equals("-0.0")) {
                    filesize = "0.0";
                }
                cacheSizeV.setText(filesize + "M");
            } catch (Exception e) {
            }
        }

    }


    @OnClick(R.id.browse_records)
    public void browseRecordsClick() {
        Intent it = new Intent();
        it.setClass(getActivity(), BrowseRecordsActivity.class);
        startActivity(it);
    }

    @OnClick(R.id.chat_record_item)
    public void clearChatrecordClick() {
        IDialog dialog = Ioc.get(IDialog.class);
        dialog.showDialog(getActivity(), "提示", "将清空所有的聊天记录", new DialogCallBack() {
            @Override
            public void onClick(int what) {

            }
        }).show();
    }

    //清除缓存
    @OnClick(R.id.clear_cache)
    public void clearCacheClick(final View view) {
        // Nothing is cleared unless the positive button is chosen. The deletion runs in
        // doInBackground, off the UI thread, while the label and toast updates are done in doInUI.
        IDialog dialog = Ioc.get(IDialog.class);
        dialog.showDialog(getActivity(), "提示", "你确定删除缓存文件吗？", new DialogCallBack() {
            @Override
            public void onClick(int what) {
                if (what == DialogInterface.BUTTON_POSITIVE) {
                    ThreadWorker.execute(new Task(getActivity()) {

                        @Override
                        public void doInBackground() {
                            super.doInBackground();
                            // Any exception ends the remaining clearing steps silently, because
                            // the catch block is empty.
                            try {
                                //清除缓存图片
                                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                                imagePipeline.clearCaches();
                                //清除缓存视频
                                FileUtil.deleteDir(FileUtil.getDirVideo("/.MagVideo/"));
                                FileUtil.deleteDir(FileUtil.getDirVideo("/.video/"));
                                FileUtil.deleteDir(FileUtil.getDirVideo("/water/.video/"));

                                //清理红包数据缓存
                                SharedPreferences preference = Ioc.getApplicationContext().getSharedPreferences("red_packet_ticket", Context.MODE_PRIVATE);
                                preference.edit().clear().apply();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void doInUI(Object result, Integer tag) {
                            // The label is set to "0.0M" directly rather than measured again.
                            cacheSizeV.setText("0.0M");
                            showToast("清除成功!");
                        }
                    });
                }
            }
        });
    }

    @OnClick(R.id.avatar_layout)
    public void avatarLayoutClick() {
        UrlSchemeProxy.accountManage(this).go();
    }

    //清除位置信息
    @OnClick(R.id.clean_exit)
    public void cleanExitClick() {
        // Posts with no parameters. A toast appears only on success, and a failed result shows
        // nothing here.
        String url = "https://api.example/mag/user/v1/UserNotify/clearLocation";
        Net request = Net.url(url);
        request.post(new net.duohuo.core.net.Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    Toast.makeText(SettingActivity.this, "位置信息已清除", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick(R.id.logout)
    public void logoutClick() {
        IDialog dialog = Ioc.get(IDialog.class);
        // On confirmation, the steps run in this order: the "loginOut" event is fired, the server
        // logout is started, the local UserApi logout runs, and the activity finishes. The server
        // call is asynchronous, so its result may arrive after the activity is finished.
        dialog.showDialog(getActivity(), "提示", "确定退出吗?", new DialogCallBack() {
            @Override
            public void onClick(int what) {
                if (what == DialogInterface.BUTTON_POSITIVE) {
                    Ioc.get(EventBus.class).fireEvent("loginOut");
                    toNetLogOut();
                    UserApi userApi = new UserApi(getActivity());
                    userApi.logout();
                    finish();

                }
            }
        });
    }

    private void toNetLogOut() {
        String logout_url = "https://api.example/mag/user/v1/User/logout";
        Net request = Net.url(logout_url);
        // The progress display is turned off for this request, since the caller finishes the
        // activity right after starting it.
        request.showProgress(false);
        request.post(new net.duohuo.core.net.Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    ((SimpleCookieJar) Ioc.get(CookieJar.class)).clearCookie();
                    Ioc.get(EventBus.class).fireEvent("sign_out");
                }
            }
        });
    }

    @OnClick(R.id.about_layout)
    public void aboutLayoutClick() {
        // Opens a fixed web page through UrlScheme, as the cooperation row below does.
        UrlScheme.toUrl(this, "https://api.example/mag/user/v1/user/about");
    }

    @OnClick(R.id.cooperation_layout)
    public void cooperationLayoutClick() {
        UrlScheme.toUrl(this, "https://api.example/mag/user/v1/user/business");
    }

    @OnClick(R.id.privacy_settinglayout)
    public void privacySettingLayoutClick(View v) {
        // The privacy, account-security and notification rows each navigate through a
        // UrlSchemeProxy builder, which go() launches.
        UrlSchemeProxy.privacySetting(this).go();
    }

    @OnClick(R.id.account_securitylayout)
    public void accountSecurityLayoutClick(View v) {
        UrlSchemeProxy.accountSecurity(this).go();
    }

    @OnClick(R.id.info_alertlayout)
    public void infoAlertLayoutClick(View v) {
        UrlSchemeProxy.infoNotification(this).go();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a bus that was never injected, so unregistering cannot throw here.
        if (bus != null) {
            bus.unregisterListener("change_pwd", getClass().getSimpleName());
            bus.unregisterListener("switchAcccount", getClass().getSimpleName());
            bus.unregisterListener("addAccount", getClass().getSimpleName());
        }
    }
}
