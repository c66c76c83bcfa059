/* Stand-in for Umeng share (com.umeng.socialize), which no registry serves: keeps what was shared; no platform app can be reached to log in with. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static UMShareAPI instance;

    private final List<String> shared = new ArrayList<String>();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        ContextUtil.setContext(context);
        return instance;
    }

    /** What was shared, oldest first: one "PLATFORM: media" line per share. */
    public List<String> getShared() {
        return shared;
    }

    void record(SHARE_MEDIA platform, Object media) {
        shared.add(platform + ": " + media);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No platform app is ever opened, so no result of one comes back.
    }

    /** Logging in through a platform needs its app, which isn't here: reported as an error. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // Here this always reports an error after onStart. Umeng's SDK instead starts the
        // platform's own login and reports the result through the listener.
        listener.onStart(platform);
        listener.onError(platform, ACTION_AUTHORIZE, new IllegalStateException("no " + platform + " app to log in with"));
    }
}
