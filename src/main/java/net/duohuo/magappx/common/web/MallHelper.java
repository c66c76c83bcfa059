/*
 * Works only once getActivityLifecycleCallbacks is registered with the Application. The callbacks
 * add each MallWebActivity to the static list when it is created and remove it when it is
 * destroyed. removeToLast and removeAll close pages through closeWin, and finishWithDownAnim reads
 * the list size and isAllClose.
 */
package net.duohuo.magappx.common.web;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magappx.API;

/**
 * Keeps the stack of mall pages (MallWebActivity) that are open, oldest first, so a page can go
 * back to the mall's first page or close the whole mall at once.
 */
public class MallHelper {
    /**
     * Shared static state; index 0 is the first mall page created.
     */
    public static List<MallWebActivity> list = new ArrayList<MallWebActivity>();
    /** Set while the whole mall is being closed; cleared when its last page is gone. */
    public static boolean isAllClose = false;

    public static Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof MallWebActivity) {
                    list.add((MallWebActivity) activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Called for every activity; removing one that is not in the list changes nothing.
                list.remove(activity);
                if (list.isEmpty()) {
                    isAllClose = false;
                }
            }
        };
    }

    /** Whether the url is on the mall's own server (the host of the mall's API). */
    public static boolean isMallSafeUrl(String url) {
        String host = BaseWebActivity.getHost(url);
        // Hosts are compared ignoring case; a url with no host is never a mall url.
        return !TextUtils.isEmpty(host) && host.equalsIgnoreCase(BaseWebActivity.getHost(API.XinYueGou.xygNearByStore));
    }

    /** Closes every mall page. */
    public static void removeAll() {
        // The loop runs over a copy, so pages leaving list while they are being closed do not
        // disturb it.
        for (MallWebActivity activity : new ArrayList<MallWebActivity>(list)) {
            activity.closeWin();
        }
    }

    /** Closes every mall page above the first, which goes back to url (when one is given). */
    public static void removeToLast(String url) {
        // Runs from the top down to index 1: with three pages it closes 2, then 1, and leaves 0.
        for (int i = list.size() - 1; i > 0; i--) {
            list.get(i).closeWin();
        }
        if (!list.isEmpty() && !TextUtils.isEmpty(url)) {
            // The first page is sent to url only if a page is open and url is not empty.
            list.get(0).backToIndex(url);
        }
    }

    /** Whether a closing mall page leaves the mall: the whole mall closes or it is the last page. */
    public static boolean finishWithDownAnim() {
        // One page open gives true; two open with isAllClose false gives false.
        return isAllClose || list.size() <= 1;
    }
}
