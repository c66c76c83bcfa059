/*
 * Shows a paged list of topics, for a circle when circleId is set and for a user otherwise.
 * onCreate sets the layout and calls setDataList, which picks the endpoint and navigator title,
 * adds a CircleTitleDataView header, starts a DataPageAdapter and prepares the empty-list view.
 * When the first page loads successfully, onLoadSuccess reads a topic count from the response
 * under a key chosen by isMyTopic and isAllTopic, and writes a count line into the header.
 * ShowAllTopicActivity$$Proxy fills the @Extra fields from intent extras.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.text.TextUtils;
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
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleTitleDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.Title;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * 我参与的话题界面
 */
@SchemeName("topiclist")
public class ShowAllTopicActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.listview)
    MagListView listView;

    @Extra
    String circleId;

    @Extra
    String userId;

    /**
     * Only the exact string "true" enables this mode in onLoadSuccess; any other value acts as
     * false.
     */
    @Extra(def = "false")
    String isAllTopic;//是否查看所有话题

    @Extra(def = "false")
    String isMyTopic;//是否查看自己参与的话题


    CircleTitleDataView titleDataView;
    /**
     * Created once in setDataList and reused by onLoadSuccess, so a later load overwrites the same
     * title object.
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
        // Only null counts as absent here; an empty circleId still selects the circle endpoint.
        if (circleId != null) {
            topiclist = "https://api.example/mag/circle/v1/show/topicPage";
            getNavigator().setTitle("全部话题");
        } else {
            // A missing or empty userId is replaced by the logged-in user's id, which is turned
            // into a String by concatenating it with "".
            if (TextUtils.isEmpty(userId)) {
                userId = Ioc.get(UserPreference.class).getUserId() + "";
            }
            topiclist = "https://api.example/mag/user/v1/user/userShowTopic";
            getNavigator().setTitle("参与的话题");
            isJoinTopic = true;
        }
        listView.setBackgroundResource(R.color.white);
        //设置标题
        titleDataView = new CircleTitleDataView(ShowAllTopicActivity.this);
        title = new Title();
        // The header is added before setAdapter, which older Android ListView versions require.
        listView.addHeaderView(titleDataView.getRootView());
        DataPageAdapter adapter = new DataPageAdapter(this, topiclist, "icon_name_line");
        // Both ids are always sent, and one of them can be null depending on the branch taken
        // above.
        adapter.param("circle_id", circleId);
        adapter.param("user_id", userId);
        adapter.next();
        adapter.addOnLoadSuccessCallBack(this);
        listView.setAutoLoad();
        listView.setAdapter(adapter);

        // The stub must be inflated first, because the empty view, image and text below exist only
        // after inflation.
        ViewStub viewStub = (ViewStub) this.findViewById(R.id.empty_box);
        //绑定视图
        viewStub.inflate();
        View emptyView = this.findViewById(R.id.listview_empty);
        ImageView emptyImageV = (ImageView) findViewById(R.id.list_empty_image);
        TextView emptyTextV = (TextView) findViewById(R.id.list_empty_text);
        emptyImageV.setImageResource(R.drawable.topic_empty);
        // Only the user branch changes the empty text; the circle branch keeps the layout's text.
        if (isJoinTopic) {
            emptyTextV.setText("暂无加入的话题 ");
        }
        listView.setEmptyView(emptyView);
    }


    @Override
    public void onLoadSuccess(Task task, int position) {
        // Only the first page (position 1) updates the header, so later pages do not change the
        // count.
        if (task.getResult().success() && position == 1) {
            // isMyTopic is checked before isAllTopic, so when both are "true" the participation
            // count is shown.
            if ("true".equals(isMyTopic)) {//****是否查看自己参与的话题，因为后台返回的key不同
                // The value must parse to an Integer to survive the cast; for example "12" gives
                // the title 共参与了12个话题.
                int showTopicNumber = (Integer) JSON.parse(task.getResult().json().getString("showTopicNumber"));
                title.setTitle("共参与了"+(showTopicNumber)+"个话题");

            } else {
                if ("true".equals(isAllTopic)) {//********是否查看所有话题
                    int showTopicNumber = (Integer) JSON.parse(task.getResult().json().getString("topic_count"));
                    title.setTitle("共"+ (showTopicNumber) +"个话题");
                } else {
                    // In the default branch a missing or non-integer count is swallowed, and the
                    // title keeps its earlier text.
                    try {
                        int showTopicNumber = (Integer) JSON.parse(task.getResult().json().getString("showTopicNumber"));
                        title.setTitle("共参与了" + (showTopicNumber) + "个话题");
                    }catch (Exception e){}
                }

            }
            // Runs on every successful first page, even when the catch above left the title
            // unchanged.
            titleDataView.setData(title);
        }
    }
}
