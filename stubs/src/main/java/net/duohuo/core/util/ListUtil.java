/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.util;

import java.util.List;

public class ListUtil {
    /** Appends src to dst; either may be null. */
    public static void addAll(List dst, List src) {
        if (dst != null && src != null) {
            dst.addAll(src);
        }
    }
}
