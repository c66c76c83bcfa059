/*
 * Builds the clock-in detail as one list. The clock-in itself is a FriendDynamicDataView header
 * filled by its own request, and the comments below come from a DataPageAdapter. Both requests
 * send the same content id. Adding a comment goes through login and then CommentPopWindow, whose
 * static callback posts the text and appends the returned comment to the adapter.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.activity.CommentPopWindow;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

/**
 * One clock-in (id) over its comments, paged from the server from the comment comment_id on when it
 * is given. The title bar's action comments on the clock-in; CommentDataView answers, applauds and
 * deletes the comments with the clock-in endpoints when it finds itself on this screen.
 */
@SchemeName("punchCardContentView")
public class ClockInContentDetailActivity extends MagBaseActivity {

    @Extra
    String id;
    @Extra
    String comment_id;

    /**
     * Created in onCreate and later used by commentClick to append new comments. The comment
     * action is set up only after it exists.
     */
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("打卡详情");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        final FriendDynamicDataView contentDataView = new FriendDynamicDataView(this);
        // The header is added before setAdapter, which older ListView versions require for
        // headers.
        listView.addHeaderView(contentDataView.getRootView());
        Net net = Net.url(API.Clock.clockIncontentList);
        net.param("content_id", id);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The data is turned back into a string and parsed as FriendDynamicBean. On
                    // failure the header stays empty and no message is shown.
                    contentDataView.setData(JSON.parseObject(result.getData().toJSONString(), FriendDynamicBean.class));
                }
            }
        });

        // Points the comment rows' applaud and cancel-applaud actions at the clock-in endpoints.
        // The info reaches each CommentDataView through the adapter under commenttag.
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.commentApplaudAddUrl = API.Clock.clockInapplaudComment;
        commentInfo.commentApplaudCancelUrl = API.Clock.clockIncancelapplaudComment;
        adapter = new DataPageAdapter(this, API.Clock.clockInshowComment, Comment.class, CommentDataView.class);
        adapter.param("content_id", id);
        // comment_id is null when the screen is opened without it, and it is passed on as it is.
        adapter.param("comment_id", comment_id);
        adapter.set(CommentDataView.commenttag, commentInfo);
        // The list view is handed over under the key "listView" so that the rows can get it from
        // the adapter.
        adapter.set("listView", listView);
        // Requests the first page of comments before the adapter is attached.
        adapter.next();
        listView.setAdapter(adapter);
        getNavigator().setActionText("评论", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentClick();
            }
        });
    }

    private void commentClick() {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The callback is a static field of CommentPopWindow. It is set before the window
                // is started and keeps this activity referenced until it is replaced.
                CommentPopWindow.commentCallBack = new CommentPopWindow.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String content, String picAids, String atUserIdsStr, int mediatype, RichContent.Pic videoPic) {
                        // Only the text and the content id are posted. The pictures, @-users,
                        // media type and video picture passed to the callback are not sent.
                        Net net = Net.url(API.Clock.clockInAddComment);
                        net.param("content", content);
                        net.param("content_id", id);
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    // the next comment starts from an empty box
                                    CacheUtils.putString(getActivity(), CacheUtils.commentKey, "");
                                    // The saved @-user list is reset to an empty JSON array, "[]",
                                    // together with the cleared draft.
                                    CacheUtils.putString(getActivity(), CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                    // The server's "comment" object is parsed and appended after
                                    // the pages already loaded, without reloading the list.
                                    adapter.add(SafeJsonUtil.parseBean(result.json().getString("comment"), Comment.class));
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // On failure the draft caches are kept and the server's
                                    // message is shown.
                                    showToast(result.msg());
                                }
                            }
                        });
                    }
                };
                startActivity(new Intent(getActivity(), CommentPopWindow.class));
            }
        });
    }
}
