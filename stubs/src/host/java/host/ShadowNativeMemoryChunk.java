/* Stand-in for the device's native memory as Fresco's image pipeline uses it (the host's part): its native library can't be loaded on the host. */
package host;

import java.util.Map;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The native calls of Fresco's NativeMemoryChunk, which holds every picture fetched or read from
 * the disk cache before it is decoded: each chunk is a byte array on the heap, found by the
 * address that was handed out for it (addresses within a chunk are its address plus an offset).
 * Needs com.facebook.imagepipeline.memory among the instrumented packages.
 */
@Implements(className = "com.facebook.imagepipeline.memory.NativeMemoryChunk", isInAndroidSdk = false)
public class ShadowNativeMemoryChunk {
    private static final TreeMap<Long, byte[]> chunks = new TreeMap<Long, byte[]>();
    private static long next = 4096;

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long address = next;
        // A 4096-byte gap follows each chunk, so no offset inside a chunk reaches the next one;
        // e.g. sizes 100 then 200 get addresses 4096 and 8292.
        next += size + 4096;
        chunks.put(address, new byte[size]);
        return address;
    }

    @Implementation
    protected static synchronized void nativeFree(long address) {
        chunks.remove(address);
    }

    @Implementation
    protected static void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
        Map.Entry<Long, byte[]> chunk = chunk(address);
        System.arraycopy(array, offset, chunk.getValue(), (int) (address - chunk.getKey()), count);
    }

    @Implementation
    protected static void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
        Map.Entry<Long, byte[]> chunk = chunk(address);
        System.arraycopy(chunk.getValue(), (int) (address - chunk.getKey()), array, offset, count);
    }

    @Implementation
    protected static void nativeMemcpy(long to, long from, int count) {
        Map.Entry<Long, byte[]> target = chunk(to);
        Map.Entry<Long, byte[]> source = chunk(from);
        System.arraycopy(source.getValue(), (int) (from - source.getKey()), target.getValue(), (int) (to - target.getKey()), count);
    }

    @Implementation
    protected static byte nativeReadByte(long address) {
        Map.Entry<Long, byte[]> chunk = chunk(address);
        return chunk.getValue()[(int) (address - chunk.getKey())];
    }

    private static synchronized Map.Entry<Long, byte[]> chunk(long address) {
        // An address below every chunk gives null here, where native code would read whatever
        // memory lies there.
        return chunks.floorEntry(address);
    }
}
