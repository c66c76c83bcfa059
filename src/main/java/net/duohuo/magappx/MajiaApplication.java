/*
 * Bootstraps the app process: it starts the IM SDK first, then installs a crash handler and starts
 * the map, analytics, push, device-check and share SDKs. It also registers the app's shared
 * services in the Ioc container. Bindings map IDialog, CookieJar, NetInterceptor and FileUploader
 * to singleton implementations, and builders supply the OkHttpClient and DhDB. Order matters: the
 * cookie jar is bound before the client builder that reads it, and that builder is registered
 * before initFresco, which fetches the client from Ioc. The rest wires activity tracking, loads
 * saved preferences, schedules reminder alarms on a background thread and optionally starts the
 * shop SDK.
 */
package net.duohuo.magappx;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.exception.FMException;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.tcms.service.WXForegroundBaseService;
import com.alibaba.wxlib.util.SysUtil;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.youzan.sdk.YouzanSDK;

import java.io.File;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import net.duohuo.core.Const;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.dataview.TypeBeanDeserializer;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.BitmapMemoryCacheParamsSupplier;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Instance;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.NetInterceptor;
import net.duohuo.core.net.SimpleCookieJar;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.comp.RemindComp;
import net.duohuo.magappx.common.net.RequestInterceptor;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.service.file.OssUploader;
import net.duohuo.magappx.common.service.file.QiNiuUploader;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.StatisticsReport;
import net.duohuo.magappx.common.view.dialog.MagDialog;
import net.duohuo.magappx.common.web.MallHelper;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * Extends MultiDexApplication so that multidex support is installed for the app. The small-image
 * cache sizes below are byte counts: 10485760 is 10 × 1024 × 1024 and 5242880 is 5 × 1024 × 1024.
 */
public class MajiaApplication extends MultiDexApplication {
    /**
     * 正常缓存盘的名字
     */
    private static final String IMAGE_PIPELINE_CACHE_DIR = "image_cache";
    /**
     * 小图缓存盘的名字
     */
    private static final String IMAGE_PIPELINE_SMALL_CACHE_DIR = "image_small_cache";
    /**
     * 小图缓存盘的大小(10MB)
     */
    private static final int MAX_DISK_SMALL_CACHE_SIZE = 10485760;
    /**
     * 磁盘空间不足时小图缓存盘的大小(5MB)
     */
    private static final int MAX_DISK_SMALL_ONLOWDISKSPACE_CACHE_SIZE = 5242880;

    /**
     * Runs once in every process of the app, including the IM SDK's service process. Only the IM
     * SDK init inside initIM is skipped there; every later step still runs in that process too.
     */
    public void onCreate() {
        super.onCreate();

        // Kept ahead of every other step, as the helper it calls requires.
        initIM();
        // Replaces the JVM-wide default handler, so any thread without its own handler passes
        // uncaught exceptions to CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        SDKInitializer.initialize(getApplicationContext());

        // Analytics and push share one init call. The app key and push secret come from string
        // resources, and the channel is the fixed literal passed here.
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, getResources().getString(R.string.um_appkey), "Channel ID",
                UMConfigure.DEVICE_TYPE_PHONE, getResources().getString(R.string.um_smg_secret));
        // Any exception thrown during push setup is swallowed, so a push SDK fault cannot stop the
        // rest of startup.
        try {
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String s) {
                    // The device token is kept in a static field on StatisticsReport, so it is
                    // only available after this callback has run. A registration failure is
                    // ignored and leaves the field unchanged.
                    StatisticsReport.deviceToken = s;
                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
            // Incoming push messages are delivered to MyPushIntentService.onMessage.
            mPushAgent.setPushIntentServiceClass(MyPushIntentService.class);
        } catch (Exception e) {
        }
        // Vendor push channels are registered only when both the xiaomiid and meizuid resources
        // are non-empty. The Huawei registrar takes no id but is gated by the same check.
        if (!TextUtils.isEmpty(getString(R.string.xiaomiid)) && !TextUtils.isEmpty(getString(R.string.meizuid))) {
            HuaWeiRegister.register(this);
            MeizuRegister.register(this, getString(R.string.meizuid), getString(R.string.meizuid));
            MiPushRegistar.register(this, getString(R.string.xiaomiid), getString(R.string.xiaomikey));
        }
        //下面这句代码可以保证所有类型为TypeBean在parseObject时都被自动解析为对应的对象
        ParserConfig.getGlobalInstance().putDeserializer(TypeBean.class, new TypeBeanDeserializer());
        net.duohuo.magappx.DataViewType.init();
        // Hands the application to the Ioc container; this has to precede every bind and get
        // below.
        Ioc.initApplication(this);
        // Each bind maps an interface to an implementation with singleton scope. As a result,
        // every Ioc.get of IDialog, CookieJar or NetInterceptor returns one shared instance.
        Ioc.bind(MagDialog.class).to(IDialog.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
        Ioc.bind(SimpleCookieJar.class).to(CookieJar.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
        Ioc.bind(RequestInterceptor.class).to(NetInterceptor.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
        // Only the exact value qiniu selects QiNiuUploader; any other value falls back to
        // OssUploader.
        String fileType= getResources().getString(R.string.file_upload_type);
        if("qiniu".equals(fileType)){
            Ioc.bind(QiNiuUploader.class).to(FileUploader.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
        }else{
            Ioc.bind(OssUploader.class).to(FileUploader.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
        }
        // If device-fingerprint init fails, the error is only logged and startup continues.
        try {
            //同盾设备管理
            FMAgent.init(this, FMAgent.ENV_PRODUCTION);
        } catch (FMException e) {
            e.printStackTrace();
        }
        // Builder for the shared OkHttpClient. It follows plain redirects and redirects between
        // HTTP and HTTPS, and it uses the singleton CookieJar bound above. API calls and Fresco
        // image downloads made through this client therefore share one cookie store.
        Ioc.build(new Instance.BeanBuilder() {
            @Override
            public Object builder(Context ioc) {
                CookieJar cookie = Ioc.get(CookieJar.class);
                OkHttpClient client = new OkHttpClient.Builder()
                        .followRedirects(true)
                        .followSslRedirects(true)
                        .cookieJar(cookie)
                        .build();
                return client;
            }
        }).to(OkHttpClient.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
        // Must come after the OkHttpClient builder is registered, since initFresco fetches that
        // client from Ioc.
        initFresco();

        // DhDB is registered as a singleton, so every Ioc user shares one database object named by
        // the app_code resource.
        Ioc.build(new Instance.BeanBuilder() {
            @Override
            public Object builder(Context ioc) {
                DhDB db = new DhDB();
                db.init(getResources().getString(R.string.app_code), 3);
                return db;
            }
        }).to(DhDB.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
        PlatformConfig.setWeixin(getResources().getString(R.string.wx_appid), getResources().getString(R.string.wx_secret));
        PlatformConfig.setSinaWeibo(getResources().getString(R.string.sina_appid), getResources().getString(R.string.sina_secret), "http://www.baidu.com");
        PlatformConfig.setQQZone(getResources().getString(R.string.qq_appid), getResources().getString(R.string.qq_secret));
        // The share keys are set on PlatformConfig above, before the share API is obtained.
        UMShareAPI.get(this);

        // ActivityManager learns about activities only through the lifecycle callbacks registered
        // here. MallHelper gets its own callbacks the same way.
        ActivityManager activityManager = Ioc.get(ActivityManager.class);
        registerActivityLifecycleCallbacks(activityManager.getActivityLifecycleCallbacks());
        registerActivityLifecycleCallbacks(MallHelper.getActivityLifecycleCallbacks());
        activityManager.setForeBackCallback(new ActivityManager.ForeBackCallback() {
            @Override
            public void changeToForeground() {
                // Each return to the foreground fires an event named refresh_msg_count on the
                // shared EventBus, for any subscriber listening on that name.
                Ioc.get(EventBus.class).fireEvent("refresh_msg_count");
            }

            @Override
            public void changeToBackground() {

            }
        });
        activityManager.setIndexActivity(IndexTabActivity.class);

        // Saved user and app preferences are loaded once here, before any activity is created.
        Ioc.get(UserPreference.class).load();
        Ioc.get(AppPreference.class).load();

        Const.net_error_try = true;
        // Reminder alarms are scheduled on a plain background thread so that onCreate does not
        // wait for them. The application context is passed because it lives as long as the
        // process.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RemindComp.addAlarms(getApplicationContext());
            }
        }).start();

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // The shop SDK counts as configured only when both the client id and the secret are
        // non-empty. The flag is cached so other code can check it, while the init itself needs
        // only the client id.
        boolean hasYouzanConfig = !TextUtils.isEmpty(getResources().getString(R.string.youzanClientId)) && !TextUtils.isEmpty(getResources().getString(R.string.youzanClientSecret));
        CacheUtils.putBoolean(this, CacheUtils.youzanConfigKey, hasYouzanConfig);
        if (hasYouzanConfig) {
            YouzanSDK.init(this, getResources().getString(R.string.youzanClientId));
        }
        UrlScheme.initJson();
    }

    /**
     * Builds the Fresco pipeline on the shared OkHttpClient, with two disk caches under the app
     * cache directory. The main cache uses the library's default limits; the small-image cache is
     * capped at 10 MB, or 5 MB when disk space is low. ARGB_8888 stores 4 bytes per pixel, and
     * downsampling lets the decoder shrink large images to the requested size.
     */
    private void initFresco() {
        File baseDirectoryPath = getApplicationContext().getCacheDir();
        /**
         * 这个是正常的图片缓存盘
         */
        DiskCacheConfig mainDiskCacheConfig = DiskCacheConfig.newBuilder(this)
                .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                .setBaseDirectoryPath(baseDirectoryPath)
                .build();
        /**
         * 这个是小图片缓存盘
         */
        DiskCacheConfig smallDiskCacheConfig = DiskCacheConfig.newBuilder(this)
                .setBaseDirectoryPath(baseDirectoryPath)
                .setBaseDirectoryName(IMAGE_PIPELINE_SMALL_CACHE_DIR)//文件夹名
                .setMaxCacheSize(MAX_DISK_SMALL_CACHE_SIZE)//默认缓存的最大大小。
                .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_SMALL_ONLOWDISKSPACE_CACHE_SIZE)//缓存的最大大小,使用设备时低磁盘空间。
                .build();

        ImagePipelineConfig fresco_config = OkHttpImagePipelineConfigFactory.newBuilder(this, net.duohuo.core.ioc.Ioc.get(OkHttpClient.class))
                .setBitmapsConfig(Bitmap.Config.ARGB_8888)
                .setProgressiveJpegConfig(new ProgressiveJpegConfig() {
                    @Override
                    public int getNextScanNumberToDecode(int scanNumber) {
                        // Progressive JPEGs decode every second scan: after scan 1 the next decode
                        // is at scan 3, then at 5. This skips the work of decoding the scans in
                        // between.
                        return scanNumber + 2;
                    }

                    public QualityInfo getQualityInfo(int scanNumber) {
                        // A scan counts as good enough from scan 5 onward, so scans 1 and 3 are
                        // only previews. No progressive scan is ever marked as full quality here.
                        boolean isGoodEnough = (scanNumber >= 5);
                        return ImmutableQualityInfo.of(scanNumber, isGoodEnough, false);
                    }
                })
                .setDownsampleEnabled(true)
                .setBitmapMemoryCacheParamsSupplier(new BitmapMemoryCacheParamsSupplier())
                .setMainDiskCacheConfig(mainDiskCacheConfig)
                .setSmallImageDiskCacheConfig(smallDiskCacheConfig)
                .build();

        // Fresco has to be initialized before any image load, including the push service's direct
        // use of ImagePipelineFactory.
        Fresco.initialize(this, fresco_config);
    }

    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sc.init(null, null, new SecureRandom());
            ssfFactory = new Tls12SocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
        }
        return ssfFactory;
    }


    /**
     * 初始化IM
     */
    public void initIM() {
        // The IM SDK is initialized only outside its own background service process; the helper
        // returns true inside that process.
        if (!mustRunFirstInsideApplicationOnCreate()) {
            // 初始化im sdk
            YWAPI.init(this, getResources().getString(R.string.im_appkey));
        }

    }

    /**
     * 注意！！！
     * mustRunFirstInsideApplicationOnCreate 中的代码必须在application的onCreate方法中最先运行。
     */
    private boolean mustRunFirstInsideApplicationOnCreate() {
        // 必须事先设置,必须放在初始化的第一行
        SysUtil.setApplication(this);
        // Turns off foreground mode for the IM SDK's base service before the process check runs.
        WXForegroundBaseService.setEnableForeground(false);
        // SysUtil was given the application on the line above, which this process check needs.
        if (SysUtil.isTCMSServiceProcess(this)) {
            //如果返回true，代表本次初始化的进程是后台常驻服务进程
            return true;
        }
        return false;
    }


    private static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    private static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return true;
        }
    }
}
