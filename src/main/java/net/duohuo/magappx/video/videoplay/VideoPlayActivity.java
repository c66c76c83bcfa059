/*
 * Puts a square VideoPicView at the head of a paged comment list. One request fetches the content
 * for its video address and cover picture, while the comment adapter loads its pages from the
 * comment list endpoint; both use the same content id. The video address is kept in a field so the
 * finish listener can start the video again.
 */
package net.duohuo.magappx.video.videoplay;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AbsListView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.video.videoplay.view.VideoPicView;

/**
 * A video content ("contentId", an int): its video plays over and over at the top, its comments
 * page below it.
 */
public class VideoPlayActivity extends MagBaseActivity {

    VideoPicView videoPicView;

    String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("视频详情");
        // A missing extra gives 0, which is still sent to both requests.
        int contentId = getIntent().getIntExtra("contentId", 0);
        MagListView listView = (MagListView) findViewById(R.id.listview);

        videoPicView = new VideoPicView(this);
        // The header's height is the display width, so it is as tall as the screen is wide.
        videoPicView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, IUtil.getDisplayWidth()));
        videoPicView.setOnPlayFinishListener(new VideoPicView.OnPlayFinishListener() {
            @Override
            public void OnFinish() {
                // Starts the same address again, with an empty string in place of the cover
                // picture.
                videoPicView.downVideo(videoUrl, "");
            }
        });
        videoPicView.setOnPlayErrorListener(new VideoPicView.OnPlayErrorListener() {
            @Override
            public void OnError() {
                showToast("该视频文件暂时无法播放");
            }
        });
        listView.addHeaderView(videoPicView);

        Net net = Net.url(API.Show.showViewv2);
        net.param("content_id", contentId);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Without success, or without a non-empty show.video_url, nothing is loaded and
                // the header stays empty. videoUrl is set only here, before any play can finish.
                if (result.success() && !TextUtils.isEmpty(SafeJsonUtil.getString(result.json(), "show.video_url"))) {
                    videoUrl = SafeJsonUtil.getString(result.json(), "show.video_url");
                    videoPicView.downVideo(videoUrl, SafeJsonUtil.getString(result.json(), "show.pics_arr.0.url"));
                }
            }
        });

        CommentInfo commentInfo = new CommentInfo();
        commentInfo.setCommentApplaudAddUrl(API.Show.applaudComment);
        commentInfo.setCommentApplaudCancelUrl(API.Show.cancelApplaudComment);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Show.commentListv2, Comment.class, CommentDataView.class);
        adapter.param("content_id", contentId);
        // The data views read commentInfo under this tag, which points their applaud and cancel
        // calls at the show endpoints.
        adapter.set(CommentDataView.commenttag, commentInfo);
        adapter.set("listView", listView);
        // Requests the first page before the adapter is attached to the list.
        adapter.next();
        listView.setAdapter(adapter);
        listView.setAutoLoad();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPicView.setVideoPause();
    }
}
