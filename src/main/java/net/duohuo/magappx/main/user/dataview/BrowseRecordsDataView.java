/*
 * Shows one browse-history record, stored in the local database, as a swipeable row. Tapping the
 * text opens the record's url through UrlScheme. The delete action removes the record from DhDB,
 * reloads the adapter and closes the swipe menu.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.common.view.SwipeMenuLayout;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;

public class BrowseRecordsDataView extends DataView<BrowseRecordsDbBean> {

    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;
    @BindView(R.id.des)
    TextView desV;

    /**
     * Filled by injection. deleteClick does nothing while it is null.
     */
    @Inject
    DhDB db;

    public BrowseRecordsDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.browse_record_item, null);
        setView(view);
    }

    @Override
    public void bindView(BrowseRecordsDbBean data) {
        desV.setText(data.getTitleSpannable());
    }

    @OnClick({R.id.des})
    public void desClick() {
        if (getData() != null) {
            UrlScheme.toUrl(getContext(), getData().url);
        }
    }

    @OnClick({R.id.delete})
    public void deleteClick() {
        if (db != null) {
            // The record must be deleted before refresh so that the adapter reloads without it.
            // The adapter must be a DbBeanAdapter or the cast fails.
            db.delete(getData());
            ((DbBeanAdapter)getAdapter()).refresh();
            swipeMenuLayoutV.quickClose();
        }

    }
}
