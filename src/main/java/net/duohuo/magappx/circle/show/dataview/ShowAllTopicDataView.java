/*
 * Adds nothing to IconNameItemLineDataView. The constructor only passes the context on, so all
 * drawing and tap handling come from the parent.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.magappx.common.dataview.IconNameItemLineDataView;

/**
 * A row of a circle's or a user's topic list: the topic's icon, name and description, opening the
 * topic on tap.
 */
public class ShowAllTopicDataView extends IconNameItemLineDataView {

    public ShowAllTopicDataView(Context context) {
        super(context);
    }
}
