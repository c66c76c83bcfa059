/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.ioc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities in order (its lifecycle callbacks are registered by the application),
 * the one in front, and whether the app is in the foreground.
 */
public class ActivityManager {

    public interface ForeBackCallback {
        void changeToForeground();

        void changeToBackground();
    }

    private final List<Activity> activities = new ArrayList<Activity>();
    private Activity current;
    private int started;
    private ForeBackCallback foreBackCallback;
    private Class<? extends Activity> indexActivity;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            started++;
            if (started == 1 && foreBackCallback != null) {
                foreBackCallback.changeToForeground();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            current = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
            if (started == 0 && foreBackCallback != null) {
                foreBackCallback.changeToBackground();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
            if (current == activity) {
                current = activities.isEmpty() ? null : activities.get(activities.size() - 1);
            }
        }
    };

    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return callbacks;
    }

    public void setForeBackCallback(ForeBackCallback foreBackCallback) {
        this.foreBackCallback = foreBackCallback;
    }

    /** The screen that popUntil falls back to when the one asked for is not open. */
    public void setIndexActivity(Class<? extends Activity> indexActivity) {
        this.indexActivity = indexActivity;
    }

    Activity getCurrentActivity() {
        return current;
    }

    public boolean isForeground() {
        return started > 0;
    }

    /**
     * Finishes every activity above the newest one of the given class. When none of that class is
     * open, all are finished and the index activity is opened.
     */
    public void popUntil(Class<? extends Activity> c) {
        int i = activities.size() - 1;
        while (i >= 0 && activities.get(i).getClass() != c) {
            i--;
        }
        if (i < 0 && indexActivity != null && !activities.isEmpty()) {
            Activity top = activities.get(activities.size() - 1);
            top.startActivity(new Intent(top, indexActivity));
        }
        for (int j = activities.size() - 1; j > i; j--) {
            activities.get(j).finish();
        }
    }
}
