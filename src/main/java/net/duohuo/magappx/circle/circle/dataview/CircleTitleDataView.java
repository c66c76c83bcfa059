/*
 * Binds a Title's text into a single TextView inflated from circle_title_data_view. The view is
 * found once and reused on every bind.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Title;

/**
 * A title line above a list.
 */
public class CircleTitleDataView extends DataView<Title> {

    TextView titleV;

    public CircleTitleDataView(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.circle_title_data_view, null);
        setView(view);
        titleV = (TextView) view.findViewById(R.id.title);
    }

    @Override
    public void bindView(Title title) {
        titleV.setText(title.getTitle());
    }
}
