/*
 * Shows one comment with a paged list of its replies, and lets the user post a reply. onCreate
 * parses the headComment JSON into commentDetail, shows it in a CommentDetailDataView header, and
 * builds an IncludeEmptyAdapter on API.Show.commentDetail keyed by the comment's content and
 * comment ids; a choice header changes the sort order. When the first page loads, the header is
 * redrawn from the comment the server returns. Tapping the reply bar opens CommentPopWindow after
 * login, and its static callback posts the reply and appends the returned comment to the adapter.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.CommentDetailDataView;
import net.duohuo.magappx.circle.show.dataview.ShowCommentDetailChoiceDataView;
import net.duohuo.magappx.circle.show.model.CommentDetail;
import net.duohuo.magappx.common.activity.CommentPopWindow;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 *
 * ShowCommentDetailActivity
 * 评论详情
 */

public class ShowCommentDetailActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;

    //评论内容
    @Extra
    String headComment;
    @BindView(R.id.comment)
    TextView commentV;
    @BindView(R.id.head)
    FrescoImageView headV;

    /**
     * Parsed from headComment; the code checks it for null before reading its ids or user.
     */
    CommentDetail commentDetail;

    /**
     * Shared by onCreate, the sort callback and the post-reply callback, which all change or read
     * the same list.
     */
    IncludeEmptyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_comment_detail_activity);

        commentDetail = SafeJsonUtil.parseBean(headComment, CommentDetail.class);

        setTitle("评论详情");

        listview.setBackgroundResource(R.color.white);
        final CommentDetailDataView commentDetailDataView = new CommentDetailDataView(getActivity());
        commentDetailDataView.setData(commentDetail);

        ShowCommentDetailChoiceDataView commentChoiceDataView = new ShowCommentDetailChoiceDataView(this);
        commentChoiceDataView.setData(2);

        adapter = new IncludeEmptyAdapter(getActivity(), API.Show.commentDetail, CommentDetail.class, CommentDetailDataView.class);
        // The header view holds the same adapter the list uses.
        commentDetailDataView.setAdapter(adapter);
        // Without a parsed comment, the list request carries no content_id or comment_id, and the
        // reply bar keeps its layout text.
        if(commentDetail!=null){
            adapter.param("content_id", commentDetail.getContentId());
            adapter.param("comment_id", commentDetail.getId());
            if(commentDetail.getUser()!=null){
                commentV.setText("回复"+commentDetail.getUser().getName()+":");
            }
        }
        // String-keyed settings for the adapter: the empty-list hint, the empty-list picture, and
        // the list it belongs to.
        adapter.set("EMPTY_KEY_HINT","暂无回复");
        adapter.set("EMPTY_KEY_PIC",R.drawable.comment_replies_pic_default);
        adapter.set("listView", listview);

        // Headers are stacked in order comment, divider line, sort choice, and all are added
        // before setAdapter below.
        listview.addHeaderView(commentDetailDataView.getRootView());
        listview.addHeaderView(LayoutInflater.from(this).inflate(R.layout.view_line, null));//分割线
        listview.addHeaderView(commentChoiceDataView.getRootView());

        listview.setAdapter(adapter);
        adapter.next();
        listview.setAutoLoad();
        // Shows the current user's avatar beside the reply bar, with default_user as the fallback
        // image.
        headV.loadView(Ioc.get(UserPreference.class).head, R.drawable.default_user,true);

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int position) {
                // Only the first page refreshes the header: it takes the server's comment object
                // and hides the header's own reply box.
                if(position==1&&task.getResult().success()){
                    commentDetailDataView.setData(SafeJsonUtil.parseBean(task.getResult().json().getString("comment"), CommentDetail.class));
                    commentDetailDataView.setReplyBoxVisible(false);
                }
            }
        });

        // Only order acts; isPoster and isHot are ignored.
        commentChoiceDataView.setCommentChoiceCallback(new ShowCommentDetailChoiceDataView.CommentChoiceCallback() {
            @Override
            public void isPoster(boolean isPoster) {

            }

            @Override
            public void isHot(boolean isHot) {

            }

            @Override
            public void order(boolean isAsc) {
                // For example, isAsc true sends sort=asc; refresh then reloads the list so the new
                // order takes effect.
                adapter.param("sort", isAsc?"asc":"desc");
                adapter.refresh();
            }
        });

    }

    @OnClick(R.id.comment)
    public void commentClick(){
        if(UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent it = new Intent(getActivity(), CommentPopWindow.class);
                // Passes picupload="open" to the pop-up window.
                it.putExtra("picupload", "open");
                if(commentDetail!=null&&commentDetail.getUser()!=null){
                    it.putExtra("hint","回复"+commentDetail.getUser().getName()+":");
                }
                // commentCallBack is static, so it is assigned before the window starts and
                // replaces any earlier callback.
                CommentPopWindow.commentCallBack = new CommentPopWindow.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String input, String urls, String users, int ctype, RichContent.Pic pic) {
                        final UserPreference userPreference = Ioc.get(UserPreference.class);
                        Net net = Net.url("https://api.example/mag/circle/v2/show/contentAddComment");
                        net.param("content", input);
                        // Without a parsed comment, content_id and comment_id are not sent.
                        if (commentDetail != null) {
                            net.param("content_id", commentDetail.getContentId());
                            net.param("comment_id", commentDetail.getId());
                        }
                        // ctype 1 sends urls as pics; ctype 2 with a pic sends its video and thumb
                        // ids; any other ctype posts only text.
                        if (ctype == 1) {
                            net.param("pics", urls);
                        }
                        if (ctype == 2 && pic != null) {
                            net.param("video", pic.videoAid);
                            net.param("pics", pic.thumbAid);
                        }
                        // The auth param is added only when the partner key string resource is not
                        // empty.
                        String authKey = Ioc.getApplicationContext().getString(R.string.android_partner_key);
                        if (!TextUtils.isEmpty(authKey)) {
                            String auth = FMAgent.onEvent(Ioc.getApplicationContext());
                            net.param("auth", auth);
                        }
                        if (!TextUtils.isEmpty(users)) {
                            net.param("users", users);
                        }
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    // The returned comment's reply info is cleared before it is
                                    // appended to the end of the list.
                                    CommentDetail commentDetix = SafeJsonUtil.parseBean(result.json().getString("comment"), CommentDetail.class);
                                    commentDetix.setReplyInfo(null);
                                    adapter.add(commentDetix);
                                    // Scrolling is delayed 100 ms after the row is added.
                                    listview.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            listview.smoothScrollToPosition(listview.getBottom());
                                        }
                                    },100);

                                    // After a successful post, the cached comment text is reset to
                                    // "" and the cached @-user list to an empty JSON array.
                                    CacheUtils.putString(getActivity(), CacheUtils.commentKey, "");
                                    CacheUtils.putString(getActivity(), CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                }
                            }
                        });
                    }
                };
                getActivity().startActivity(it);
                // Swaps the default transition for the alpha_in and alpha_out animations.
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        })){
        }
    }
}
