/*
 * Builds a titleless dialog from its layout once, then rewrites its single text view with the
 * fixed message and a percent on each update.
 */
package net.duohuo.magappx.video.videorecord.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import net.duohuo.magapp.R;

/**
 * A progress dialog of a video being processed: its message and the percent done. Back cancels
 * it, which tells the cancel listener.
 */
public class CustomProgressDialog extends Dialog {

    private final String message;

    private final TextView messageV;

    public CustomProgressDialog(Context context, String message) {
        super(context);
        this.message = message;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_progress_dialog);
        setCancelable(true);
        // Only back cancels it; a touch outside the dialog does not.
        setCanceledOnTouchOutside(false);
        messageV = (TextView) findViewById(R.id.message);
        setProgress(0);
    }

    public void setProgress(int percent) {
        // No separator is added, so with 42 the view shows the message followed directly by "42%";
        // the constructor's call shows 0%.
        messageV.setText(message + percent + "%");
    }
}
