/*
 * Lists topics with ShowAllTopicDataView rows, for a circle when circleId is set or for a user
 * when only userId is set. setDataList picks the endpoint and title, adds a CircleTitleDataView
 * header, starts a DataPageAdapter of IconName items and sets up the empty view. On the first
 * successful page, onLoadSuccess writes a topic count into the header, but only when isMyTopic or
 * isAllTopic is "true". ShowAllTopicsActivity$$Proxy fills the @Extra fields from the intent.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleTitleDataView;
import net.duohuo.magappx.circle.show.dataview.ShowAllTopicDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.dataview.model.Title;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 我参与的话题界面
 */
@SchemeName("showAllTopics")
public class ShowAllTopicsActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.listview)
    MagListView listView;

    @Extra
    String circleId;

    @Extra
    String userId;

    @Extra(def = "false")
    String isAllTopic;//是否查看所有话题

    /**
     * Like isAllTopic, only the exact string "true" switches this mode on.
     */
    @Extra(def = "false")
    String isMyTopic;//是否查看自己参与的话题
    CircleTitleDataView titleDataView;
    /**
     * Shared between setDataList, which creates it, and onLoadSuccess, which sets its text.
     */
    private Title title;  //标题字段

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setDataList();
    }

    private void setDataList() {
        String topiclist = "";
        boolean isJoinTopic = false;
        // circleId wins when both ids are set; when both are null, topiclist stays "" and no
        // navigator title is set.
        if (circleId != null) {
            topiclist = "https://api.example/mag/circle/v1/show/topicPage";
            getNavigator().setTitle("话题");
        } else if (userId != null) {
            topiclist = "https://api.example/mag/user/v1/user/userShowTopic";
            getNavigator().setTitle("参与的话题");
            isJoinTopic = true;
        }
        listView.setBackgroundResource(R.color.white);
        //设置标题
        titleDataView = new CircleTitleDataView(ShowAllTopicsActivity.this);
        title = new Title();
        // Added before setAdapter, as older ListView versions require.
        listView.addHeaderView(titleDataView.getRootView());
        // Unlike ShowAllTopicActivity, the rows are bound through the IconName model and the
        // ShowAllTopicDataView class.
        DataPageAdapter adapter = new DataPageAdapter(this, topiclist, IconName.class, ShowAllTopicDataView.class);
        // Both params are always sent, so whichever id was not supplied goes out as null.
        adapter.param("circle_id", circleId);
        adapter.param("user_id", userId);
        adapter.next();
        adapter.addOnLoadSuccessCallBack(this);
        listView.setAutoLoad();
        listView.setAdapter(adapter);

        // Inflating the stub creates the empty view and its image and text, which the lookups
        // below need.
        ViewStub viewStub = (ViewStub) this.findViewById(R.id.empty_box);
        //绑定视图
        viewStub.inflate();
        View emptyView = this.findViewById(R.id.listview_empty);
        ImageView emptyImageV = (ImageView) findViewById(R.id.list_empty_image);
        TextView emptyTextV = (TextView) findViewById(R.id.list_empty_text);
        emptyImageV.setImageResource(R.drawable.topic_empty);
        // Only the user list changes the empty text; the circle list keeps the layout default.
        if (isJoinTopic) {
            emptyTextV.setText("暂无加入的话题 ");
        }
        listView.setEmptyView(emptyView);
    }

    @Override
    public void onLoadSuccess(Task task, int position) {
        // Only page 1 updates the header.
        if (task.getResult().success() && position == 1) {
            // isMyTopic takes priority over isAllTopic; each reads its count from a different
            // response key.
            if ("true".equals(isMyTopic)) {//****是否查看自己参与的话题，因为后台返回的key不同
                int showTopicNumber = (Integer) JSON.parse(task.getResult().json().getString("showTopicNumber"));
                title.setTitle("共参与了" + (showTopicNumber) + "个话题");
            } else {
                if ("true".equals(isAllTopic)) {//********是否查看所有话题
                    // The topic_count value must parse to an Integer for the cast; for example
                    // "30" gives 共30个话题.
                    int showTopicNumber = (Integer) JSON.parse(task.getResult().json().getString("topic_count"));
                    title.setTitle("共" + (showTopicNumber) + "个话题");
                } else {
                    // When neither flag is "true", the header is left untouched and setData is
                    // skipped.
                    return;
                }
            }
            titleDataView.setData(title);
        }
    }
}
