/* Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), which no registry serves: plays nothing and adds no filter; saving hands the source file on as the edited one. */
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class PLShortVideoEditor {
    private final PLVideoEditSetting setting;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PLVideoSaveListener saveListener;
    private String builtinFilter;
    private boolean saving;

    private final Runnable save = new Runnable() {
        @Override
        public void run() {
            saving = false;
            if (saveListener != null) {
                saveListener.onProgressUpdate(1f);
                saveListener.onSaveVideoSuccess(setting.sourceFilepath);
            }
        }
    };

    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        this.setting = setting;
    }

    public void setBuiltinFilter(String name) {
        builtinFilter = name;
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    /** Reports the save on the main thread after this call returns. */
    public void save() {
        saving = true;
        handler.post(save);
    }

    public void cancelSave() {
        if (saving) {
            saving = false;
            handler.removeCallbacks(save);
            if (saveListener != null) {
                saveListener.onSaveVideoCanceled();
            }
        }
    }

    public long getDurationMs() {
        return PLMediaFile.metadata(setting.sourceFilepath, MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public void startPlayback() {
    }

    public void resumePlayback() {
    }

    public void pausePlayback() {
    }

    public void stopPlayback() {
    }
}
