/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core;

/**
 * Switches of the framework that the app sets at start.
 */
public class Const {
    /** A request that fails on the network is tried once more before its error is reported. */
    public static boolean net_error_try = false;
}
