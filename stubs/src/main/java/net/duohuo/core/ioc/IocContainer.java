/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.ioc;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * The container behind Ioc: bound types get their binding's object, Android system services come
 * from the application, and any other class is made once with its no-argument (or Context)
 * constructor and kept.
 */
public class IocContainer {
    private static final IocContainer share = new IocContainer();

    private Application application;
    private final Map<Class<?>, Instance> instances = new HashMap<Class<?>, Instance>();

    public static IocContainer getShare() {
        return share;
    }

    /** A new application starts with none of the previous one's bindings and singletons. */
    synchronized void initApplication(Application application) {
        if (this.application != application) {
            instances.clear();
        }
        this.application = application;
    }

    public Context getApplicationContext() {
        return application;
    }

    synchronized void register(Class<?> type, Instance instance) {
        instances.put(type, instance);
    }

    Instance bind(Class<?> impl) {
        Instance instance = new Instance(this, impl, null);
        register(impl, instance);
        return instance;
    }

    Instance build(Instance.BeanBuilder builder) {
        return new Instance(this, null, builder);
    }

    public <T> T get(Class<T> type) {
        Instance instance;
        synchronized (this) {
            instance = instances.get(type);
            if (instance == null) {
                Object service = application != null && Build.VERSION.SDK_INT >= 23 ? application.getSystemService(type) : null;
                if (service != null) {
                    return type.cast(service);
                }
                instance = bind(type);
            }
        }
        return type.cast(instance.get());
    }

    Object create(Class<?> impl) {
        if (impl.isInterface() || Modifier.isAbstract(impl.getModifiers())) {
            throw new IllegalStateException("nothing is bound to " + impl.getName());
        }
        try {
            try {
                Constructor<?> c = impl.getDeclaredConstructor();
                c.setAccessible(true);
                return c.newInstance();
            } catch (NoSuchMethodException e) {
                Constructor<?> c = impl.getDeclaredConstructor(Context.class);
                c.setAccessible(true);
                return c.newInstance(application);
            }
        } catch (Exception e) {
            throw new IllegalStateException("can't make " + impl.getName(), e);
        }
    }
}
