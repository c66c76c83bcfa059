/*
 * Adds nothing to IconNameItemLineDataView except a constructor taking the context, so topic rows
 * reuse that row's layout and behavior unchanged.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.magappx.common.dataview.IconNameItemLineDataView;

/**
 * A row of the followed, created or all topics list: the topic's icon, name and description,
 * opening the topic on tap.
 */
public class TopicItemDataView extends IconNameItemLineDataView {

    public TopicItemDataView(Context context) {
        super(context);
    }
}
