/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.ioc;

import android.content.Context;

/**
 * One binding of the container: a class or a builder that makes the object, the types it is
 * handed out for, and its scope. The object is made on the first get.
 */
public class Instance {

    public interface BeanBuilder {
        Object builder(Context ioc);
    }

    public enum InstanceScope {
        SCOPE_SINGLETON
    }

    final IocContainer container;
    final Class<?> impl;
    final BeanBuilder beanBuilder;
    InstanceScope scope = InstanceScope.SCOPE_SINGLETON;
    Object object;

    Instance(IocContainer container, Class<?> impl, BeanBuilder beanBuilder) {
        this.container = container;
        this.impl = impl;
        this.beanBuilder = beanBuilder;
    }

    /** Hands this binding out for the given type too. */
    public Instance to(Class<?> type) {
        container.register(type, this);
        return this;
    }

    public Instance scope(InstanceScope scope) {
        this.scope = scope;
        return this;
    }

    synchronized Object get() {
        if (object == null) {
            object = beanBuilder != null ? beanBuilder.builder(container.getApplicationContext())
                    : container.create(impl);
        }
        return object;
    }
}
