/*
 * Binds a TitleMoreItem to the title row each time the parent supplies one. The click listener is
 * attached once in the constructor and reads whichever item was bound last.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

/**
 * The title row of a module, a view of the module's layout holding the title, the "more" entry and
 * a divider. A tap on "more" opens the module's more link.
 */
public class TitleMoreDataView extends DataView<TitleMoreItem> implements View.OnClickListener {

    TextView titleV;

    View moreV;

    View lineV;

    public TitleMoreDataView(Context context, View view) {
        super(context, view);
        titleV = (TextView) view.findViewById(net.duohuo.core.R.id.title);
        moreV = view.findViewById(R.id.more);
        lineV = view.findViewById(R.id.line);
        moreV.setOnClickListener(this);
    }

    @Override
    public void bindView(TitleMoreItem item) {
        // When title_show is false the whole row is hidden, including the title, the more entry
        // and the divider, whatever their own flags say.
        getRootView().setVisibility(item.isTitle_show() ? View.VISIBLE : View.GONE);
        titleV.setText(item.getTitle());
        moreV.setVisibility(item.isMore_show() ? View.VISIBLE : View.GONE);
        lineV.setVisibility(item.isLine() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The more link is passed to UrlScheme.toUrl unchanged, so what opens depends on that
        // link.
        UrlScheme.toUrl(context, getData().getMore_link());
    }
}
