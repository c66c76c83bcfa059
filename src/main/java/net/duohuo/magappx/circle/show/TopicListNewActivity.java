/*
 * Lists circle topics, either the user's own (type 1) or all topics, through a DataPageAdapter on
 * the matching API. For type 1 the list loads as a single page. A custom builder merges two
 * sections, followed topics and created circles, each preceded by a blank spacer and a title
 * marker whose string matches a view registered with setView. An empty-state view inflated from a
 * ViewStub covers the case with no rows.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.ListUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.TopicItemDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

@SchemeName("topiclistnew")
public class TopicListNewActivity extends MagBaseActivity {

    /**
     * Filled from the intent by TopicListNewActivity$$Proxy.inject. Any value other than 1,
     * including null, selects the all-topics mode.
     */
    @Extra
    String type;

    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("1".equals(type) ? "我的话题" : "全部话题");
        listView.setBackgroundResource(R.color.white);
        DataPageAdapter adapter = new DataPageAdapter(this, "1".equals(type) ? API.Show.myTopic : API.Show.allTopic, IconName.class, TopicItemDataView.class);

        // The keys title_attention and title_creation are the same strings the builder inserts as
        // rows, so those rows render these header layouts.
        adapter.setView("title_attention", LayoutInflater.from(this).inflate(R.layout.common_attetion_title_item, null));
        adapter.setView("title_creation", LayoutInflater.from(this).inflate(R.layout.common_creation_title_item, null));
        listView.setAdapter(adapter);
        adapter.cache();
        adapter.next();

        if ("1".equals(type)) {
            adapter.singlePage();
            adapter.setDataBuilder(new DataPage.DataBuilder() {
                @Override
                public List buildList(Result result, int page) {
                    List list = new ArrayList();

                    // Followed topics come from the result's list array and are parsed as TypeBean
                    // rows. For example, two followed topics and no created circles give blank,
                    // title_attention, topic, topic.
                    List myattentionList = TypeBean.parseList(result.getList().toJSONString(), IconName.class);

                    if (myattentionList != null && myattentionList.size() > 0) {
                        TypeBean typeBean = new TypeBean();
                        typeBean.setType("blank");
                        list.add(typeBean);
                        list.add("title_attention");
                        ListUtil.addAll(list, myattentionList);
                    }

                    // Created circles come from my_create and are parsed directly to IconName.
                    // They are shown only when the list is not empty and the user is logged in.
                    List<IconName> myCircleList = JSON.parseArray(result.json().getJSONArray("my_create").toJSONString(), IconName.class);
                    if (myCircleList.size() > 0 && UserApi.checkLogin()) {
                        TypeBean typeBean = new TypeBean();
                        typeBean.setType("blank");
                        list.add(typeBean);
                        list.add("title_creation");
                        ListUtil.addAll(list, myCircleList);
                    }
                    return list;
                }
            });
        }

        ViewStub stub = (ViewStub) findViewById(R.id.empty_box);
        stub.inflate();
        View listEmptyView = findViewById(R.id.listview_empty);
        ImageView emptyImageV = (ImageView) findViewById(R.id.list_empty_image);
        TextView emptyTextV = (TextView) findViewById(R.id.list_empty_text);
        emptyImageV.setImageResource(R.drawable.topic_default_empty_pic);
        emptyTextV.setText("暂无话题");
        // setEmptyView makes the list show listview_empty whenever it has no rows.
        listView.setEmptyView(listEmptyView);

    }
}
