/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core;

import android.content.Context;

/**
 * The companion X$$Proxy of a class X: fills its @Inject and @Extra fields, applies @ClickAlpha
 * and (un)registers its @OnEvent methods.
 */
public interface IProxy<T> {
    void inject(Context context, T target);

    void injectEvent(T target);

    void unInjectEvent(T target);
}
