/*
 * Holds the site configuration in public fields, which other code reads straight from the shared
 * instance. refresh() first fills the fields from the cached config text, if there is any, so
 * values exist before the network answers. It then requests the config and fills the fields again
 * from the server's copy. fill parses the data into a throwaway SiteConfig and copies every public
 * instance field across by reflection. getBitmap is a separate blocking helper that downloads and
 * scales a picture.
 */
package net.duohuo.magappx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CacheManager;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.ImageUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The site's configuration (API.Common.config), an Ioc singleton. Fields are named as the keys of
 * the config's data. refresh() fills it at once from the last config kept in the cache and then
 * again when the server answers.
 */
public class SiteConfig {
    public String groupOpenUserCreate;
    public String jump_to_forum;
    public String jump_to_circle;
    public String seekUrl;
    public String seekExp;
    public String homeEep;
    public String global_thread_regular_expression;
    public String change_post_is_go_tree;
    public JSONObject tabcontent;
    public String global_is_open_senior_shoot;
    public String global_is_open_topic;
    public String global_is_open_share_red_packet;
    public String choose_topic_max;
    public String is_open_share_task;
    public String share_task_rule_link;
    /**
     * This flag is an int, not a String like most flags here, so a missing key gives 0.
     */
    public int is_open_index_multi_column;
    public String user_is_open_big_pic;
    public String xyg_app_key;
    public String qiniuUrl;
    public String qiNiuUploadUrl;
    public String qiNiuWatermark;
    public String ossUrl;
    public String ossWatermark;
    public String picWatermark;
    public String videoWatermark;
    public WatermarkPic mVideoWatermarkPic;
    public int videoSize;
    public List<String> domainWhite;
    public List<String> domainCooperation;
    public String local_circle_wap_url;
    public String community_wap_url;
    public String find_wap_url;
    public String countryCode;
    public String post_config;
    public String signin;
    public String helpUrl;
    public boolean isOpenMyTag;
    public boolean isOpenCert;

    /** The picture put on videos as their watermark, at the given size. */
    public static class WatermarkPic {
        public String url;
        public int width;
        public int height;
    }

    public void refresh() {
        String cached = Ioc.get(CacheManager.class).get(API.Common.config, null);
        // An empty or absent cache skips the early fill and leaves the fields as they were.
        if (!TextUtils.isEmpty(cached)) {
            fill(new Result(cached));
        }
        Net net = Net.url(API.Common.config);
        net.showProgress(false);
        net.cache(CachePolicy.POLICY_ON_NET_ERROR);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                fill(result);
            }
        });
    }

    private void fill(Result result) {
        // A failed or empty answer leaves every field as it was.
        if (!result.success() || result.getData() == null) {
            return;
        }
        // Keys absent from the data leave the fresh object's fields at their defaults, and the
        // copy below carries those defaults over. For example, a config without helpUrl sets
        // helpUrl to null even if an older config had it.
        SiteConfig fresh = result.getData().toJavaObject(SiteConfig.class);
        try {
            for (Field f : SiteConfig.class.getFields()) {
                // Static fields are skipped, and getFields returns only public ones, so a
                // non-public field would never be copied.
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.set(this, f.get(fresh));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The picture at url scaled to width x height; null when it can't be loaded. */
    public Bitmap getBitmap(String url, int width, int height) {
        try {
            // execute blocks until the answer arrives. Called on Android's main thread it throws,
            // and the catch turns that into null.
            Response response = Ioc.get(OkHttpClient.class).newCall(new Request.Builder().url(url).build()).execute();
            InputStream in = response.body().byteStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            response.close();
            return bitmap == null ? null : ImageUtil.zoomBitmap(bitmap, width, height);
        } catch (Exception e) {
            return null;
        }
    }
}
