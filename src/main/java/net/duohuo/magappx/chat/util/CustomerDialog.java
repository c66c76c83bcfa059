/*
 * Builds a title-less dialog from customer_dialog and sets its text once, in the constructor.
 */
package net.duohuo.magappx.chat.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import net.duohuo.magapp.R;

/**
 * A progress dialog showing a spinner above the given text, e.g. "加载中...".
 */
public class CustomerDialog extends Dialog {

    public CustomerDialog(Activity context, String text) {
        super(context);
        // Must come before setContentView, since Android rejects a window feature requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.customer_dialog);
        ((TextView) findViewById(R.id.customer_dialog_text)).setText(text);
    }
}
