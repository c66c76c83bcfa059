/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.ioc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * The app's access to its singletons: Ioc.get(X.class) hands out the one X (made on first use),
 * bind and build say what is handed out for an interface.
 */
public class Ioc {

    public static void initApplication(Application application) {
        IocContainer.getShare().initApplication(application);
    }

    public static Context getApplicationContext() {
        return IocContainer.getShare().getApplicationContext();
    }

    public static <T> T get(Class<T> type) {
        return IocContainer.getShare().get(type);
    }

    /** The context is only a hint: the same singletons are handed out. */
    public static <T> T get(Context context, Class<T> type) {
        return get(type);
    }

    public static Instance bind(Class<?> impl) {
        return IocContainer.getShare().bind(impl);
    }

    public static Instance build(Instance.BeanBuilder builder) {
        return IocContainer.getShare().build(builder);
    }

    /** The activity in front, or null when none is open. */
    public static Activity getCurrentActivity() {
        return get(ActivityManager.class).getCurrentActivity();
    }

    /** The activity in front, else the application. */
    public static Context getCurrentContext() {
        Activity activity = getCurrentActivity();
        return activity != null ? activity : getApplicationContext();
    }
}
