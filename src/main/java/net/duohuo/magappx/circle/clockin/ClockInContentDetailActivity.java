package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

/**
 * One clock-in (id) over its comments, paged from the server from the comment comment_id on when it
 * is given. CommentDataView answers, applauds and deletes the comments with the clock-in endpoints
 * when it finds itself on this screen.
 */
@SchemeName("punchCardContentView")
public class ClockInContentDetailActivity extends MagBaseActivity {

    @Extra
    String id;
    @Extra
    String comment_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("打卡详情");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        final FriendDynamicDataView contentDataView = new FriendDynamicDataView(this);
        listView.addHeaderView(contentDataView.getRootView());
        Net net = Net.url(API.Clock.clockIncontentList);
        net.param("content_id", id);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    contentDataView.setData(JSON.parseObject(result.getData().toJSONString(), FriendDynamicBean.class));
                }
            }
        });

        CommentInfo commentInfo = new CommentInfo();
        commentInfo.commentApplaudAddUrl = API.Clock.clockInapplaudComment;
        commentInfo.commentApplaudCancelUrl = API.Clock.clockIncancelapplaudComment;
        DataPageAdapter adapter = new DataPageAdapter(this, API.Clock.clockInshowComment, Comment.class, CommentDataView.class);
        adapter.param("content_id", id);
        adapter.param("comment_id", comment_id);
        adapter.set(CommentDataView.commenttag, commentInfo);
        adapter.set("listView", listView);
        adapter.next();
        listView.setAdapter(adapter);
    }
}
