/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;

/**
 * Dialogs, toasts and the progress indicator of the app (the app binds its own to this).
 */
public interface IDialog {
    /** A dialog with an OK and a cancel button, shown; it is returned to the caller. */
    Dialog showDialog(Context context, String title, String msg, DialogCallBack callBack);

    /** A dialog with the given buttons; an empty negative text leaves that button out. */
    Dialog showDialog(Context context, String title, String msg, String negativeText, String positiveText, DialogCallBack callBack);

    void showToastShort(Context context, String msg);

    void showToastLong(Context context, String msg);

    /** Shows a progress indicator over the activity until the returned fragment is dismissed. */
    DialogFragment showProgress(Context context, String msg);
}
