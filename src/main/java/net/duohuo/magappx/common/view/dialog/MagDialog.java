/*
 * Builds the app's confirm dialog from the mag_dialog layout and returns it already shown. The
 * title and the negative button collapse when their text is empty, while the message and the
 * positive button always stay. Both buttons share one listener that closes the dialog and reports
 * which button was tapped.
 */
package net.duohuo.magappx.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.DialogImpl;
import net.duohuo.magapp.R;

/**
 * The app's dialogs (bound to IDialog): a confirm dialog in the app's own layout (mag_dialog);
 * toasts and the progress indicator are the framework's.
 */
public class MagDialog extends DialogImpl {

    @Override
    public Dialog showDialog(Context context, String title, String msg, String negativeText, String positiveText, final DialogCallBack callBack) {
        final Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // it once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mag_dialog);
        TextView titleV = (TextView) dialog.findViewById(R.id.dialog_title);
        titleV.setText(title);
        titleV.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.dialog_msg)).setText(msg);
        TextView negativeV = (TextView) dialog.findViewById(R.id.dialog_negative);
        negativeV.setText(negativeText);
        // Passing null or "" as negativeText gives a one-button dialog.
        negativeV.setVisibility(TextUtils.isEmpty(negativeText) ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.dialog_positive)).setText(positiveText);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so a null callback still
                // closes it.
                dialog.dismiss();
                if (callBack != null) {
                    // Any view other than dialog_positive maps to BUTTON_NEGATIVE.
                    callBack.onClick(v.getId() == R.id.dialog_positive ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
                }
            }
        };
        negativeV.setOnClickListener(listener);
        dialog.findViewById(R.id.dialog_positive).setOnClickListener(listener);
        dialog.show();
        return dialog;
    }
}
