/*
 * Draws a member list row exactly as a nearby-people row and adds nothing of its own.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;

/**
 * A row of the member list, drawn like a nearby user.
 */
public class NearByDataView extends NearPeopleDataView {

    public NearByDataView(Context context) {
        super(context);
    }
}
