/*
 * Lists all circles page by page and returns the tapped one to the caller before closing. A
 * DataPageAdapter loads API.Circle.allCircle into CircleItem beans, which CircleChoiceDataView
 * draws. The item listener packs the circle's id, fid and name into the result intent.
 */
package net.duohuo.magappx.circle.circle;

import android.content.Intent;
import android.os.Bundle;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleChoiceDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Chooses a circle to post in, from all circles. The chosen circle goes back to the caller as
 * circleId, fid and title.
 */
public class AllCircleActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("选择圈子");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        listView.setBackgroundResource(R.color.white);
        // The same bean and data view pair that CircleFragmentTree uses, so both lists look alike.
        DataPageAdapter adapter = new DataPageAdapter(this, API.Circle.allCircle, CircleItem.class, CircleChoiceDataView.class);
        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                CircleItem circle = (CircleItem) item;
                Intent it = new Intent();
                // These extra keys match what CircleFragmentTree returns in choose mode, so a
                // caller can read either result the same way.
                it.putExtra("circleId", circle.getId());
                it.putExtra("fid", circle.getFid());
                it.putExtra("title", circle.getName());
                // The result is set before finish so the caller receives it; backing out without a
                // tap gives the caller RESULT_CANCELED.
                setResult(RESULT_OK, it);
                finish();
            }
        });
        // Requests the first page; the adapter is attached to the list right after.
        adapter.next();
        listView.setAdapter(adapter);
    }
}
