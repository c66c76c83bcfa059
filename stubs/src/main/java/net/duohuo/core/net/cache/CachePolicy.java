/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.net.cache;

/**
 * How a request uses the cache of earlier responses.
 */
public enum CachePolicy {
    /** Only the network. */
    POLICY_NOCACHE,
    /** The network; when it fails, the response cached last time. */
    POLICY_ON_NET_ERROR,
    /** The cached response at once, then the network's. */
    POLICY_BEFORE_AND_AFTER_NET
}
