/*
 * Shows a site letter message with the service chat's row, taking its layout, binding and picture
 * tap unchanged.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;

/**
 * A message of a site letter conversation, drawn like a service chat message.
 */
public class LetterChatDataView extends ServiceChatDataView {

    public LetterChatDataView(Context context) {
        super(context);
    }
}
