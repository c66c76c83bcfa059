/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.thread;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A job for ThreadWorker: doInBackground runs on a worker thread; transfer hands data to doInUI on
 * the main thread. When doInBackground returns, doInUI is called once more with what 0. Nothing is
 * handed on once the task's activity is finishing.
 */
public class Task {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    public Task(Context context) {
        this.context = context;
    }

    public void doInBackground() {
    }

    public void doInUI(Object data, Integer what) {
    }

    public void transfer(final Object data, final Integer what) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                doInUI(data, what);
            }
        });
    }
}
