/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.fresco;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * The size of Fresco's decoded-bitmap memory cache, from the heap the app may use: a quarter of
 * it (at most 64 MB), up to 256 images, with a quarter of the cache for images waiting to be
 * dropped.
 */
public class BitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    private static final int MAX_CACHE_ENTRIES = 256;

    @Override
    public MemoryCacheParams get() {
        long heap = Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        int cacheSize = (int) Math.min(heap / 4, 64 * ByteConstants.MB);
        return new MemoryCacheParams(
                cacheSize,
                MAX_CACHE_ENTRIES,
                cacheSize / 4,
                MAX_CACHE_ENTRIES,
                Integer.MAX_VALUE);
    }
}
