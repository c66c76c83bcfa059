/* Stand-in for the device's media recorder (the host's part): a recording stopped is written to its output file, which the device's media then take as a video (or, with no video source, a sound) of the recorded length. */
package host;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

/**
 * Robolectric's MediaRecorder only keeps its settings. Here stop() writes the recording to the
 * output file, as many bytes as the bit rates give for the time recorded (the device's clock,
 * SystemClock), and tells the device's media about it: the metadata retriever takes the file as a
 * video of that length, at the size and orientation recorded; the media extractor finds its video
 * track (one frame of it); lengthOf gives its length to the player. A recording with no video
 * source is sound only: written and its length kept, with no video track and no video size.
 */
@Implements(MediaRecorder.class)
public class ShadowDeviceMediaRecorder extends ShadowMediaRecorder {
    /** The length in ms of each video or sound recorded, by its path. */
    private static final Map<DataSource, Integer> lengths = new ConcurrentHashMap<DataSource, Integer>();

    private int orientationHint;
    private boolean withVideo;
    private long startedAt;

    /** The length in ms of the video or sound recorded at source, else otherwise. */
    public static int lengthOf(DataSource source, int otherwise) {
        Integer length = lengths.get(source);
        return length == null ? otherwise : length;
    }

    @Implementation
    protected void setOrientationHint(int degrees) {
        orientationHint = degrees;
    }

    @Implementation
    @Override
    protected void setVideoSource(int videoSource) {
        super.setVideoSource(videoSource);
        withVideo = true;
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.elapsedRealtime();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        int length = (int) (SystemClock.elapsedRealtime() - startedAt);
        String path = getOutputPath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Unlike Android, which writes an encoded media file, this writes only zero bytes, bit
            // rate × ms / 8000 of them; e.g. 2,000,000 + 128,000 bps over 3000 ms gives 798,000
            // bytes.
            out.write(new byte[(int) ((long) (getVideoEncodingBitRate() + getAudioEncodingBitRate()) * length / 8000)]);
        } catch (IOException e) {
            throw new IllegalStateException("can't write " + path, e);
        }
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(length));
        DataSource source = DataSource.toDataSource(path);
        lengths.put(source, length);
        if (!withVideo) {
            return;
        }
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(getVideoWidth()));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(getVideoHeight()));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf(orientationHint));
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            // a file recorded again keeps the track it has
            if (extractor.getTrackCount() == 0) {
                MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, getVideoWidth(), getVideoHeight());
                // The track holds one zero-filled frame, unlike a real recording's many encoded
                // ones; e.g. 2,000,000 bps at 30 fps gives 8333 bytes.
                ShadowMediaExtractor.addTrack(source, format, new byte[getVideoEncodingBitRate() / 8 / getVideoFrameRate()]);
            }
        } catch (IOException e) {
            throw new IllegalStateException("can't read " + path, e);
        } finally {
            extractor.release();
        }
    }
}
