/*
 * Attaches TextWatchers that fix number input in place and then pass the change on to an optional
 * ExtraHandle. The money watcher corrects the text inside onTextChanged and returns early, so the
 * handle only hears text that is already in shape. The integer watcher trims a leading zero in
 * afterTextChanged before passing the text on.
 */
package net.duohuo.magappx.common.util;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Input styles for number fields: money (at most two decimals) and whole numbers. The extra
 * handle, when given, hears each change after the input is kept in shape.
 */
public class InputNumUtil {

    public interface ExtraHandle {
        void afterTextChanged(Editable edt);

        void onTextChanged(CharSequence charSequence, int start, int before, int count);
    }

    public static void moneyStyle(final EditText editText, final ExtraHandle handle) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // ".5" becomes "0.5" and a third decimal is dropped, e.g. "1.234" stays "1.23".
                if (text.startsWith(".")) {
                    // setText fires this watcher again with the corrected text, which then passes
                    // both checks and reaches the handle; the early return keeps the handle from
                    // hearing the raw text.
                    editText.setText("0" + text);
                    // After setText the cursor is put after the last character, so typing goes on
                    // at the end.
                    editText.setSelection(editText.length());
                    return;
                }
                int dot = text.indexOf(".");
                // length - dot - 1 is the number of digits after the first dot; "12.5" gives 4 - 2
                // - 1 = 1 and passes through unchanged.
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    editText.setText(text.substring(0, dot + 3));
                    editText.setSelection(editText.length());
                    return;
                }
                if (handle != null) {
                    handle.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (handle != null) {
                    handle.afterTextChanged(s);
                }
            }
        });
    }

    public static void IntegerStyle(EditText editText, final ExtraHandle handle) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (handle != null) {
                    handle.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading zero is dropped, so "05" reads as "5".
                if (s.length() > 1 && s.charAt(0) == '0') {
                    s.delete(0, 1);
                }
                if (handle != null) {
                    handle.afterTextChanged(s);
                }
            }
        });
    }
}
