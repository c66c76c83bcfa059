/*
 * Turns the button's touch stream into one recording. ACTION_DOWN creates and starts a
 * MediaRecorder writing into a new cache file, moves update a cancel flag, and the release or
 * cancel goes to finish. finish stops and releases the recorder, then hands the file to the
 * listener or deletes it. recorder is non-null only while a recording runs, so finish returns
 * early when starting failed; startTime and file belong to the current recording only.
 */
package net.duohuo.magappx.chat.util.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;

/**
 * Hold-to-talk button: records a voice message while pressed and hands the file to the listener
 * when released. Sliding the finger up out of the button cancels; a recording shorter than a
 * second is dropped.
 */
public class AudioRecorderButton extends Button {

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    private AudioFinishRecorderListener listener;

    private MediaRecorder recorder;

    private File file;

    private long startTime;

    /**
     * Set while the finger is held more than 50dp above the button's top edge, and read when the
     * finger lifts.
     */
    private boolean cancel;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancel = false;
                start();
                setText("松开 结束");
                break;
            case MotionEvent.ACTION_MOVE:
                // getY is relative to the button, so a negative value lies above it; moving back
                // down clears the flag again.
                cancel = event.getY() < -IUtil.dip2px(getContext(), 50);
                setText(cancel ? "松开手指，取消发送" : "松开 结束");
                break;
            case MotionEvent.ACTION_UP:
                finish(cancel);
                break;
            // A cancelled gesture, for example one a parent view takes over, always drops the
            // recording.
            case MotionEvent.ACTION_CANCEL:
                finish(true);
                break;
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

    private void start() {
        // Each press gets a new file in the app's cache folder, named by the current time.
        file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            Ioc.get(IDialog.class).showToastShort(getContext(), "无法录音");
        }
    }

    private void finish(boolean drop) {
        setText("按住 说话");
        if (recorder == null) {
            return;
        }
        // The duration runs from start to release and is measured before stop; a release 800ms
        // after start gives 0.8 and is dropped as too short.
        float seconds = (System.currentTimeMillis() - startTime) / 1000f;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any audio arrived: nothing was recorded
            drop = true;
        }
        recorder.release();
        recorder = null;
        // The too-short message shows only for a recording not already dropped by cancelling or by
        // a failed stop.
        if (!drop && seconds < 1) {
            Ioc.get(IDialog.class).showToastShort(getContext(), "录音时间太短");
            drop = true;
        }
        // Without a listener the recording is deleted rather than left in the cache.
        if (drop || listener == null) {
            file.delete();
        } else {
            listener.onFinish(seconds, file.getAbsolutePath());
        }
    }
}
