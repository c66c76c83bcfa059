/*
 * Shows a paged list of users from the interest-in-people endpoint, filtered by the tag group and
 * type passed in the launching intent, with each row drawn by LabelSearchUserDataView. onCreate
 * builds the adapter, sets its two query params, calls next() and only then attaches it to the
 * list. The empty view comes from a stub, so the list shows a placeholder picture and text when
 * the adapter has no rows.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.LabelSearchUserDataView;
import net.duohuo.magappx.main.user.model.LabelSearchUserItem;

/**
 * Users the viewer may be interested in, by the tags of a tag group ("tag_group_id", "type"), each
 * with a follow button.
 */
@SchemeName("findtaglist")
public class InterestSearchUserActivity extends MagBaseActivity {

    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        listView = (MagListView) findViewById(R.id.listview);
        setTitle("感兴趣的人");
        DataPageAdapter adapter = new DataPageAdapter(this, API.User.interestInPeopleList, LabelSearchUserItem.class, LabelSearchUserDataView.class);
        // getStringExtra returns null when the extra is absent, so a launch without "tag_group_id"
        // or "type" passes null as the param value.
        adapter.param("tag_group_id", getIntent().getStringExtra("tag_group_id"));
        adapter.param("type", getIntent().getStringExtra("type"));
        // next() comes after both params are set, so whatever it starts already carries them.
        adapter.next();
        listView.setAdapter(adapter);

        // A ViewStub can be inflated only once, and the inflated view takes its place in the
        // layout, so this runs once per onCreate.
        View empty = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ((ImageView) empty.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.business_empty_pic);
        ((TextView) empty.findViewById(R.id.list_empty_text)).setText("暂无内容~");
        listView.setEmptyView(empty);
    }
}
