/*
 * Shows the login hint popup on an activity after a half-second delay, scheduling the wait on a
 * background worker and keeping the activity behind a WeakReference.
 */
package net.duohuo.magappx.common.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magappx.common.view.popup.LoginHintPopupWindow;

public class LoginHintUtil {

    public static void showLoginHint(Activity infoActivity) {
        final WeakReference<Activity> weakReference=new WeakReference<>(infoActivity);
        // The activity is checked only here, when the task is scheduled.
        if(weakReference.get()!=null){
            ThreadWorker.execute(new Task(weakReference.get()){
                @Override
                public void doInBackground() {
                    super.doInBackground();
                    try {
                        // The 500 ms wait runs off the UI thread; an interruption only shortens
                        // it.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void doInUI(Object o, Integer integer) {
                    super.doInUI(o, integer);
                    // Built and shown in doInUI, after the background delay.
                    LoginHintPopupWindow loginHintPopupWindow=new LoginHintPopupWindow((Activity)weakReference.get());
                    loginHintPopupWindow.show((Activity)weakReference.get());
                }
            });
        }
    }

}
