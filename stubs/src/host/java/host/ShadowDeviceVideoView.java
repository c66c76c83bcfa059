/* Stand-in for the device's VideoView (the host's part): a video given to it is prepared and played by the device's media player. */
package host;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVideoView;

/**
 * Robolectric's VideoView keeps the listeners it is given but never prepares a video. Here a video
 * given by setVideoURI or setVideoPath is prepared, as VideoView does, by a media player of the
 * device (a recorded video at its length, any other at the player's default): onPrepared is
 * called with that player, start() plays it (at once, or once prepared), its position moves on
 * the device's clock, pause() holds it, seekTo moves a prepared one, and onCompletion is called at its end. The player is
 * released when the view leaves its window, as VideoView's is when its surface goes.
 */
@Implements(VideoView.class)
public class ShadowDeviceVideoView extends ShadowVideoView {
    private MediaPlayer player;
    private boolean prepared;
    private boolean playWhenPrepared;

    @Implementation
    @Override
    protected void setVideoPath(String path) {
        super.setVideoPath(path);
        open(Uri.parse(path));
    }

    @Implementation
    @Override
    protected void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        open(uri);
    }

    private void open(Uri uri) {
        stopPlayback();
        final MediaPlayer opened = new MediaPlayer();
        player = opened;
        opened.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (getOnPreparedListener() != null) {
                    getOnPreparedListener().onPrepared(mp);
                }
                if (playWhenPrepared && player == mp && !mp.isPlaying()) {
                    mp.start();
                }
            }
        });
        opened.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playWhenPrepared = false;
                if (getOnCompletionListener() != null) {
                    getOnCompletionListener().onCompletion(mp);
                }
            }
        });
        opened.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                prepared = false;
                // Android's VideoView shows an error dialog when no listener handles the error;
                // here only the listener's answer is given.
                return getOnErrorListener() != null && getOnErrorListener().onError(mp, what, extra);
            }
        });
        realView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (player == opened) {
                    stopPlayback();
                }
            }
        });
        try {
            opened.setDataSource(realView.getContext(), uri);
            // Prepared at once, unlike Android's VideoView, which waits for its surface before
            // opening the player.
            opened.prepareAsync();
        } catch (IOException e) {
            if (getOnErrorListener() != null) {
                getOnErrorListener().onError(opened, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    @Implementation
    @Override
    protected void start() {
        playWhenPrepared = true;
        if (prepared) {
            player.start();
        }
    }

    @Implementation
    @Override
    protected void pause() {
        playWhenPrepared = false;
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    @Implementation
    @Override
    protected void seekTo(int msec) {
        // A seek before preparing is dropped here, while Android's VideoView keeps it and seeks
        // once prepared.
        if (prepared) {
            player.seekTo(msec);
        }
    }

    @Implementation
    @Override
    protected void stopPlayback() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        playWhenPrepared = false;
    }

    @Implementation
    @Override
    protected boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Implementation
    @Override
    protected int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Implementation
    @Override
    protected int getDuration() {
        return prepared ? player.getDuration() : -1;
    }
}
