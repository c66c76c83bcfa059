/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the companion X$$Proxy of an object's class, when there is one.
 */
public class ProxyTool {
    private static final Map<Class<?>, IProxy> proxies = new HashMap<Class<?>, IProxy>();

    public static void inject(Object target) {
        IProxy proxy = proxyOf(target);
        if (proxy != null) {
            proxy.inject(contextOf(target), target);
        }
    }

    public static void injectEvent(Object target) {
        IProxy proxy = proxyOf(target);
        if (proxy != null) {
            proxy.injectEvent(target);
        }
    }

    public static void unInjectEvent(Object target) {
        IProxy proxy = proxyOf(target);
        if (proxy != null) {
            proxy.unInjectEvent(target);
        }
    }

    private static synchronized IProxy proxyOf(Object target) {
        Class<?> c = target.getClass();
        if (!proxies.containsKey(c)) {
            IProxy proxy = null;
            try {
                proxy = (IProxy) Class.forName(c.getName() + "$$Proxy").newInstance();
            } catch (Exception e) {
                // no companion: nothing to inject
            }
            proxies.put(c, proxy);
        }
        return proxies.get(c);
    }

    private static Context contextOf(Object target) {
        if (target instanceof Context) {
            return (Context) target;
        }
        if (target instanceof Fragment) {
            return ((Fragment) target).getActivity();
        }
        if (target instanceof Dialog) {
            return ((Dialog) target).getContext();
        }
        if (target instanceof View) {
            return ((View) target).getContext();
        }
        if (target instanceof DataView) {
            return ((DataView) target).getContext();
        }
        return Ioc.getApplicationContext();
    }
}
