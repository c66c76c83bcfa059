/*
 * Both constructors only pass through to EditText, so the input box behaves as a plain EditText.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The message input box of the chat screen.
 */
public class MsgEditText extends EditText {

    public MsgEditText(Context context) {
        super(context);
    }

    public MsgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
