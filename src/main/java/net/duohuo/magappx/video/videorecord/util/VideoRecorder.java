/*
 * Owns one Camera, a MediaRecorder only while recording, and a renderer that draws camera frames
 * on the given view. open and close bracket the camera's use. The preview starts only when both
 * the camera and the renderer's SurfaceTexture exist, through the synchronized startPreview,
 * whichever arrives last. startRecord hands the unlocked camera to a MediaRecorder, and stopRecord
 * or close take it back and lock it again. switchCamera refuses to run during a take. concat works
 * only on finished files and shares no state with the rest.
 */
package net.duohuo.magappx.video.videorecord.util;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Records videos with the device's camera: the preview is drawn on a GLSurfaceView, a recording
 * goes to a file through MediaRecorder, at a speed (above 1 records fewer frames, so it plays
 * faster; below 1 more). The flash and the camera (back or front) can be switched and the focus
 * set on a point. Recorded pieces are joined into one video by concat.
 */
public class VideoRecorder {

    public interface FocusCallback {
        void onFocus(boolean success);
    }

    private final GLSurfaceView preview;

    /**
     * Created on the GL thread and read on the UI thread in startPreview, so it is assigned under
     * this object's lock.
     */
    private SurfaceTexture surfaceTexture;

    private Camera camera;

    /**
     * Also passed to Camera.open and CamcorderProfile.get as the camera's index.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    /**
     * Mirrors only what switchFlash last set; open resets it to false.
     */
    private boolean flashOn;

    /**
     * Non-null exactly while recording. isRecording and the guards in startRecord and switchCamera
     * read it.
     */
    private MediaRecorder recorder;

    private long recordStart;

    public VideoRecorder(GLSurfaceView preview) {
        this.preview = preview;
        // The GL version has to be set before setRenderer and the render mode after it. With
        // RENDERMODE_WHEN_DIRTY a frame is drawn only when the frame listener asks for one.
        preview.setEGLContextClientVersion(2);
        preview.setRenderer(new Renderer());
        preview.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /** Opens the camera; its preview starts once the preview surface is there. */
    public void open() {
        // A second call while open does nothing, so onResume and the permission callback can both
        // call it.
        if (camera != null) {
            return;
        }
        try {
            // Camera.open throws when the camera is busy or not allowed. camera then stays null,
            // so startRecord returns false and focus reports failure.
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            camera = null;
            return;
        }
        camera.setDisplayOrientation(orientation());
        Camera.Parameters parameters = camera.getParameters();
        // Continuous video focus is set only where it is supported; focus() later swaps it for
        // auto focus on a point.
        if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            camera.setParameters(parameters);
        }
        flashOn = false;
        // Does nothing yet if the SurfaceTexture isn't there; onSurfaceCreated then starts the
        // preview.
        startPreview();
    }

    private synchronized void startPreview() {
        if (camera == null || surfaceTexture == null) {
            return;
        }
        try {
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (Exception e) {
            // no preview; recording still works on most cameras
        }
    }

    public void close() {
        // A running take is stopped first, which also locks the camera again, so release is never
        // called on a camera the MediaRecorder still holds.
        stopRecord();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Switches between the back and the front camera. */
    public void switchCamera() {
        // Refused during a take, since close would end it, and when the device has only one
        // camera.
        if (recorder != null || Camera.getNumberOfCameras() < 2) {
            return;
        }
        close();
        // close has left camera null, so open here really opens the other one and also resets the
        // flash state.
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        open();
    }

    /** Turns the torch on or off; false when the camera has none. */
    public boolean switchFlash() {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            return false;
        }
        // The state flips only after torch support is confirmed, so a false return leaves flashOn
        // unchanged.
        flashOn = !flashOn;
        parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        return true;
    }

    public boolean isFlashOn() {
        return flashOn;
    }

    /** Focuses on the point (x, y) of the preview. */
    public void focus(float x, float y, final FocusCallback callback) {
        if (camera == null) {
            callback.onFocus(false);
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Devices without focus areas still get a plain autoFocus, with no point set.
            if (parameters.getMaxNumFocusAreas() > 0) {
                // the sensor spans -1000..1000 on both axes; the point is turned (and mirrored on the
                // front camera) into it
                Matrix toSensor = new Matrix();
                // Builds the sensor-to-view mapping: mirror, rotate, scale 2000 units to the view
                // size, then move the origin to the view's centre. Inverting it maps view to
                // sensor. For example, with a 90° back camera on a 1080x1920 view, a tap at (1080,
                // 960) maps to sensor (0, -1000).
                toSensor.setScale(cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1 : 1, 1);
                toSensor.postRotate(orientation());
                toSensor.postScale(preview.getWidth() / 2000f, preview.getHeight() / 2000f);
                toSensor.postTranslate(preview.getWidth() / 2f, preview.getHeight() / 2f);
                toSensor.invert(toSensor);
                float[] point = {x, y};
                toSensor.mapPoints(point);
                int cx = (int) point[0];
                int cy = (int) point[1];
                // A 200-unit square around the point, clipped to the sensor range. The example
                // gives (-100, -1000, 100, -900), cut short at the top edge.
                Rect rect = new Rect(Math.max(-1000, cx - 100), Math.max(-1000, cy - 100), Math.min(1000, cx + 100), Math.min(1000, cy + 100));
                List<Camera.Area> areas = new ArrayList<>();
                areas.add(new Camera.Area(rect, 1000));
                parameters.setFocusAreas(areas);
                // Auto mode makes autoFocus use the area. It replaces the continuous mode until
                // the camera is opened again.
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(parameters);
            }
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    callback.onFocus(success);
                }
            });
        } catch (RuntimeException e) {
            // The parameter calls and autoFocus can throw RuntimeException; the caller then hears
            // false instead.
            callback.onFocus(false);
        }
    }

    /** Starts recording to path; false when the camera can't record. */
    public boolean startRecord(String path, double speed) {
        if (camera == null || recorder != null) {
            return false;
        }
        // The high-quality profile for this camera supplies the frame size, frame rate and bit
        // rate.
        CamcorderProfile profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH);
        recorder = new MediaRecorder();
        try {
            // The camera must be unlocked before MediaRecorder can use it; releaseRecorder locks
            // it again on every way out.
            camera.unlock();
            recorder.setCamera(camera);
            // The audio source and encoder are set only when speed is exactly 1.
            if (speed == 1) {
                recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            }
            // MediaRecorder needs its sources before the output format, the encoders and sizes
            // after it, and the output file before prepare; this order keeps to that.
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
            recorder.setVideoFrameRate(profile.videoFrameRate);
            recorder.setVideoEncodingBitRate(profile.videoBitRate);
            // For example, at 30 fps, speed 2 takes 15 frames a second and speed 0.5 takes 60,
            // each played back at 30.
            if (speed == 1) {
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            } else {
                // a time lapse: played at the frame rate, taken at the frame rate over the speed
                recorder.setCaptureRate(profile.videoFrameRate / speed);
            }
            // Stored in the file as its rotation; concat later reads it back to orient the joined
            // video.
            recorder.setOrientationHint(orientation());
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            // Set only after start succeeded, so the length stopRecord returns counts from the
            // real start.
            recordStart = SystemClock.elapsedRealtime();
            return true;
        } catch (Exception e) {
            // Any failure while setting up frees the recorder and locks the camera again, so a
            // later startRecord can try again.
            releaseRecorder();
            return false;
        }
    }

    public boolean isRecording() {
        return recorder != null;
    }

    /** Stops recording; the milliseconds recorded, 0 when nothing was (the file is then unusable). */
    public long stopRecord() {
        if (recorder == null) {
            return 0;
        }
        // Elapsed clock time in ms, not the file's media length; at speeds other than 1 the two
        // differ.
        long duration = SystemClock.elapsedRealtime() - recordStart;
        try {
            // MediaRecorder.stop throws when no valid data was recorded, as with a stop right
            // after the start. The 0 then tells callers the file can't be used.
            recorder.stop();
        } catch (RuntimeException e) {
            duration = 0;
        }
        releaseRecorder();
        return duration;
    }

    private void releaseRecorder() {
        // reset before release returns the recorder to idle. lock afterwards gives the camera back
        // for preview, parameters and release.
        recorder.reset();
        recorder.release();
        recorder = null;
        if (camera != null) {
            camera.lock();
        }
    }

    /** How far the camera's picture is turned from the portrait screen. */
    private int orientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // The front camera's value is taken from 360 to undo its mirroring, so 270 gives 90; the
        // back camera's value is used as is.
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - info.orientation) % 360 : info.orientation;
    }

    /** Joins the videos, one after the other, into out; false when one can't be read or written. */
    public static boolean concat(List<String> paths, String out) {
        MediaMuxer muxer = null;
        try {
            muxer = new MediaMuxer(out, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int videoTrack = -1;
            int audioTrack = -1;
            long offset = 0;
            boolean started = false;
            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (String path : paths) {
                MediaExtractor extractor = new MediaExtractor();
                extractor.setDataSource(path);
                int[] tracks = new int[extractor.getTrackCount()];
                for (int i = 0; i < tracks.length; i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    // Tracks that are neither video nor audio keep -1 and are never selected, so
                    // the extractor yields no samples from them.
                    tracks[i] = -1;
                    if (mime.startsWith("video/")) {
                        // Muxer tracks are added only from the first file. Later files' video and
                        // audio samples go onto those same tracks.
                        if (!started && videoTrack < 0) {
                            videoTrack = muxer.addTrack(format);
                        }
                        tracks[i] = videoTrack;
                    } else if (mime.startsWith("audio/")) {
                        if (!started && audioTrack < 0) {
                            audioTrack = muxer.addTrack(format);
                        }
                        tracks[i] = audioTrack;
                    }
                    if (tracks[i] >= 0) {
                        extractor.selectTrack(i);
                    }
                }
                if (!started) {
                    // The hint must be set before start, so the first file's rotation applies to
                    // the whole output.
                    muxer.setOrientationHint(rotation(path));
                    muxer.start();
                    started = true;
                }
                long last = 0;
                int size;
                // One buffer is reused for every sample, and each read overwrites it from position
                // 0.
                while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                    int track = tracks[extractor.getSampleTrackIndex()];
                    if (track >= 0) {
                        // Each sample keeps its own time, shifted by the length of the files
                        // before it.
                        info.set(0, size, offset + extractor.getSampleTime(), extractor.getSampleFlags());
                        muxer.writeSampleData(track, buffer, info);
                        last = Math.max(last, extractor.getSampleTime());
                    }
                    extractor.advance();
                }
                extractor.release();
                // The next file starts 33000 µs after this one's last sample. For example, a last
                // sample at 4966000 µs moves the offset on by 4999000.
                offset += last + 1000 * 33;
            }
            // With an empty list the muxer was never started, so stop throws and false is
            // returned.
            muxer.stop();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception e) {
                    // already released
                }
            }
        }
    }

    /** The rotation the video is recorded with, in degrees. */
    private static int rotation(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A missing rotation tag counts as 0. A file that can't be opened throws up to concat,
            // which returns false.
            return rotation == null ? 0 : Integer.parseInt(rotation);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // already released
            }
        }
    }

    /** Draws the camera's frames, which come to a texture of its own, over the whole preview. */
    private class Renderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

        /**
         * Applies the SurfaceTexture's transform to each texture coordinate in the vertex stage,
         * so the fragment stage samples the frame already oriented and cropped.
         */
        private static final String VERTEX = "attribute vec4 aPos;attribute vec4 aTex;uniform mat4 uTex;varying vec2 vTex;"
                + "void main(){gl_Position=aPos;vTex=(uTex*aTex).xy;}";

        /**
         * Camera frames arrive in an external OES texture, which needs this extension and a
         * samplerExternalOES to read.
         */
        private static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;varying vec2 vTex;uniform samplerExternalOES sTex;"
                + "void main(){gl_FragColor=texture2D(sTex,vTex);}";

        /**
         * The corners of clip space in triangle-strip order, so the frame fills the viewport
         * whatever its aspect ratio. texture gives the matching 0..1 corners in the same order.
         */
        private final FloatBuffer square = buffer(new float[]{-1, -1, 1, -1, -1, 1, 1, 1});

        private final FloatBuffer texture = buffer(new float[]{0, 0, 1, 0, 0, 1, 1, 1});

        /**
         * Refilled from the SurfaceTexture on every frame.
         */
        private final float[] matrix = new float[16];

        private int program;

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // Runs on the GL thread, and again whenever the surface is recreated, so each time a
            // fresh texture and SurfaceTexture replace the old ones.
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX));
            GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
            GLES20.glLinkProgram(program);
            // Locked on the outer object, the same monitor as startPreview, so the UI thread sees
            // either no texture or one whose listener is set.
            synchronized (VideoRecorder.this) {
                surfaceTexture = new SurfaceTexture(textures[0]);
                surfaceTexture.setOnFrameAvailableListener(this);
            }
            // Posted to the UI thread, where open also calls startPreview, so whichever of the two
            // comes last attaches the texture to the camera.
            preview.post(new Runnable() {
                @Override
                public void run() {
                    startPreview();
                }
            });
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // updateTexImage latches the newest camera frame into the texture and has to run on
            // this GL thread; the matrix read after it belongs to that frame.
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(matrix);
            GLES20.glUseProgram(program);
            // Locations are looked up on every frame rather than stored.
            int pos = GLES20.glGetAttribLocation(program, "aPos");
            int tex = GLES20.glGetAttribLocation(program, "aTex");
            GLES20.glEnableVertexAttribArray(pos);
            GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 0, square);
            GLES20.glEnableVertexAttribArray(tex);
            GLES20.glVertexAttribPointer(tex, 2, GLES20.GL_FLOAT, false, 0, texture);
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTex"), 1, false, matrix, 0);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }

        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            // Only marks the view dirty; the draw itself then runs on the GL thread in
            // onDrawFrame.
            preview.requestRender();
        }

        private int shader(int type, String source) {
            int shader = GLES20.glCreateShader(type);
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            return shader;
        }

        private FloatBuffer buffer(float[] values) {
            // GL reads vertex data from native memory, so the buffer is direct and in native byte
            // order; position 0 makes reads start at the first value.
            FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            buffer.put(values).position(0);
            return buffer;
        }
    }
}
