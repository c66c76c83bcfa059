/* Stand-in for the device's media metadata retriever (the host's part): a video whose size it knows gives a frame, scaled, at any time, as its thumbnail is made. */
package host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Robolectric's retriever gives only the frames registered with it, and none when a scaled frame
 * is asked for with bitmap params, as ThumbnailUtils asks for a video's thumbnail. Here that frame
 * is the one registered for the time and size, else, for a video whose width and height are known
 * (one the device recorded), the camera's plain grey picture, scaled to fit the size asked for.
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowDeviceMediaMetadataRetriever extends ShadowMediaMetadataRetriever {

    @Implementation
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight, MediaMetadataRetriever.BitmapParams params) {
        Bitmap frame = getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight);
        String width = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        if (frame != null || width == null || height == null) {
            return frame;
        }
        // Unlike Android, which decodes the frame at timeUs, this fallback ignores the time and
        // gives plain grey; e.g. 1920×1080 into 512×384 scales by 0.2667 to 512×288.
        float scale = Math.min((float) dstWidth / Integer.parseInt(width), (float) dstHeight / Integer.parseInt(height));
        Bitmap picture = Bitmap.createBitmap(Math.round(Integer.parseInt(width) * scale), Math.round(Integer.parseInt(height) * scale), params.getPreferredConfig());
        picture.eraseColor(Color.GRAY);
        return picture;
    }
}
