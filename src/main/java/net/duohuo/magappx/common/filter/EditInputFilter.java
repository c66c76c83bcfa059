/*
 * Opens the mention picker whenever exactly "@" is typed into a field that uses this filter, and
 * always lets the typed text through unchanged. The picked user comes back to the host activity
 * under IntentUtils.code_select_name.
 */
package net.duohuo.magappx.common.filter;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magappx.common.util.IntentUtils;

/**
 * Typing "@" in a content field opens the fans list of the given user to pick someone to mention;
 * the "@" stays and the host inserts the picked name after it (request code_select_name).
 */
public class EditInputFilter implements InputFilter {
    Activity activity;
    String userId;

    public EditInputFilter(Activity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only inserting that single character counts. Pasting "a@b" or deleting text (an empty
        // source) does not open the picker.
        if ("@".equals(source.subSequence(start, end).toString())) {
            UrlSchemeProxy.atFans(activity).user_id(userId).goForResult(IntentUtils.code_select_name);
        }
        // Returning null tells the EditText to accept the source as it is, so the "@" stays in the
        // field.
        return null;
    }
}
