/*
 * Inflates its layout once and keeps the title view, so each bind only replaces the text.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

/**
 * A title line with an arrow pointing at what follows it, e.g. the name of a filter option above
 * its choices.
 */
public class TitleArrowDataView extends DataView<String> {

    TextView titleV;

    public TitleArrowDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.title_arrow_data_view, null);
        setView(view);
        titleV = (TextView) view.findViewById(R.id.title);
    }

    @Override
    public void bindView(String title) {
        // A null title is shown as empty text by TextView.
        titleV.setText(title);
    }
}
