/*
 * Shows a paged list of merchant card records from the merchantCardList endpoint, with a grey
 * background and 15dp top padding. The rows are CardRecordItem beans parsed by DataPageAdapter
 * without a custom DataBuilder.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import butterknife.BindColor;
import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.CardRecordItemDataView;
import net.duohuo.magappx.main.user.model.CardRecordItem;

@SchemeName(value = "cardRecord")
public class CardRecordActivity  extends MagBaseActivity{
    @BindView(R.id.listview)
    MagListView listView;

    @BindColor(R.color.grey_bg)
    int grey_bg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        listView.setBackgroundColor(grey_bg);
        // dip2px turns 15dp into pixels for the current screen density, so the top gap looks the
        // same across devices.
        listView.setPadding(0, IUtil.dip2px(this, 15), 0, 0);
        setTitle("卡券记录");
        DataPageAdapter adapter = new DataPageAdapter(this, "https://api.example/mag/user/v1/Card/merchantCardList", CardRecordItem.class, CardRecordItemDataView.class);
        // The first page is requested before the adapter is attached to the list.
        adapter.next();
        listView.setAdapter(adapter);
    }


}
