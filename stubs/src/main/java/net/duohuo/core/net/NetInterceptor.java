/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.net;

import okhttp3.Interceptor;

/**
 * Every request of Net goes through the bound NetInterceptor on its way to the server: the app's
 * RequestInterceptor adds what each request carries.
 */
public interface NetInterceptor extends Interceptor {
}
