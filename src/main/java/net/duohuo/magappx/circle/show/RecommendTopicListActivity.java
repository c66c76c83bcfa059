/*
 * Pages topics filtered by one circle id into a white list, with a topic-specific empty view.
 * Unlike the latest-posts list, it neither caches nor offers sharing.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.TopicItemDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;

/**
 * All the recommended topics of the circles in "circleId" (the "more" of the recommended topics
 * grid), paged from topicRecommendPage, each opening its topic.
 */
@SchemeName("topicrecommendlist")
public class RecommendTopicListActivity extends MagBaseActivity {

    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        listView = (MagListView) findViewById(R.id.listview);
        setTitle("推荐话题");
        listView.setBackgroundResource(R.color.white);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Show.recommendTopicPage, IconName.class, TopicItemDataView.class);
        // The circle filter is set before next, so the very first request already carries it. A
        // missing extra passes null to param.
        adapter.param("circle_id", getIntent().getStringExtra("circleId"));
        adapter.next();
        listView.setAdapter(adapter);

        // Inflating replaces the stub in the layout, so it can be done only once per view tree.
        // The list then shows this view whenever its adapter is empty.
        View empty = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ((ImageView) empty.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.topic_default_empty_pic);
        ((TextView) empty.findViewById(R.id.list_empty_text)).setText("暂无话题");
        listView.setEmptyView(empty);
    }
}
