/*
 * bindView sets the visibility of every part from the item on each call, so a reused view shows
 * nothing left over from an earlier item. Each picture view carries its index as a tag, set in
 * bindView and read back by picClick to find the picture. The five comment views set both how many
 * comments are shown and when the "more" line appears. Click handlers read the bound item through
 * getData.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

/**
 * A forum thread in the friends style: the author with badges, the title, one large picture or a
 * row of three (with video marks), the time, who applauded and up to five comments. A picture
 * opens the picture viewer, or plays its video; the card opens the thread; "more" shares it.
 */
public class FroumFriendsDataView extends DataView<ForumDataItem> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.pic_box)
    LinearLayout layoutPicBoxV;
    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;
    @BindView(R.id.video_play)
    ImageView imageViewV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(R.id.applauds_count)
    TextView applaudsCount;
    @BindView(R.id.applauds)
    LinearLayout applaudboxs;
    @BindView(R.id.first_comment)
    TextView firstComment;
    @BindView(R.id.second_comment)
    TextView secondComment;
    @BindView(R.id.third_comment)
    TextView thirdComment;
    @BindView(R.id.forth_comment)
    TextView forthComment;
    @BindView(R.id.fifth_comment)
    TextView fifthComment;
    @BindView(R.id.comment_more)
    TextView commentMore;
    @BindView(R.id.comment_line)
    View commentLineV;
    @BindView(R.id.comment_box)
    LinearLayout commentBox;
    @BindView(R.id.ll_box)
    View llBoxV;
    @BindViews({R.id.pic1, R.id.pic2, R.id.pic3})
    FrescoImageView[] picsV;
    @BindViews({R.id.pic_layout_single_play_1, R.id.pic_layout_single_play_2, R.id.pic_layout_single_play_3})
    ImageView[] videoPlay;

    /**
     * Display order of the comments; its length of five sets both the cap and the threshold for
     * the "more" line.
     */
    TextView[] commentVs;

    public FroumFriendsDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.froum_friends_data_view, null);
        setView(view);
        // Built after setView, once the bound comment fields hold their views.
        commentVs = new TextView[]{firstComment, secondComment, thirdComment, forthComment, fifthComment};
        // Three square thumbnails share the display width minus 30dp; for example, a 1080px
        // display at density 3 gives (1080 - 90) / 3 = 330px each.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        for (FrescoImageView picV : picsV) {
            picV.getLayoutParams().width = width;
            picV.getLayoutParams().height = width;
            picV.setWidthAndHeight(width, width);
        }
    }

    @Override
    public void bindView(ForumDataItem item) {
        headV.loadView(item.getUserHead(), R.drawable.default_avatar, true);
        // Without a user, or without a cert picture, the tag view is hidden.
        String certPic = item.getUser() == null ? null : item.getUser().getCertPicUrl();
        headTag.setVisibility(TextUtils.isEmpty(certPic) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(certPic)) {
            headTag.loadView(certPic, R.color.image_def);
        }
        String medalPic = item.getUser() == null ? null : item.getUser().getMedalPicUrl();
        medalV.setVisibility(TextUtils.isEmpty(medalPic) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(medalPic)) {
            FrescoResizeUtil.loadPic(medalV, API.fixUrl(medalPic));
        }
        nameV.setText(item.getUserName());
        FrescoResizeUtil.loadPic(levelV, API.fixUrl(item.getGroup_ico_src()));
        contentV.setText(item.getTitleSpannable());
        timeV.setText(item.getLastpost());

        List<ForumDataItem.PicsData> pics = item.getPics();
        boolean hasPics = pics != null && !pics.isEmpty();
        layoutPicBoxV.setVisibility(hasPics ? View.VISIBLE : View.GONE);
        // Exactly one picture uses the large view, with the play mark only when that picture has a
        // video url; two or more use the row of three.
        bigPicV.setVisibility(hasPics && pics.size() == 1 ? View.VISIBLE : View.GONE);
        imageViewV.setVisibility(hasPics && pics.size() == 1 && !TextUtils.isEmpty(pics.get(0).getVideoUrl()) ? View.VISIBLE : View.GONE);
        picBoxV.setVisibility(hasPics && pics.size() > 1 ? View.VISIBLE : View.GONE);
        if (hasPics && pics.size() == 1) {
            // Tag 0 lets picClick find this picture in the list.
            bigPicV.setTag(0);
            bigPicV.loadView(pics.get(0).getTburl(), R.color.image_def);
        }
        for (int i = 0; i < 3; i++) {
            // More than three pictures show only the first three here; picClick still hands all of
            // them to the viewer.
            boolean shown = hasPics && pics.size() > 1 && i < pics.size();
            // INVISIBLE rather than GONE, so a row of two keeps the third slot's space.
            picsV[i].setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            // pics.get(i) runs only when shown is true, because && stops at the first false.
            videoPlay[i].setVisibility(shown && !TextUtils.isEmpty(pics.get(i).getVideoUrl()) ? View.VISIBLE : View.GONE);
            if (shown) {
                picsV[i].setTag(i);
                picsV[i].loadView(pics.get(i).getTburl(), R.color.image_def);
            }
        }

        List<User> applauds = item.getApplauds();
        boolean hasApplauds = applauds != null && !applauds.isEmpty();
        applaudboxs.setVisibility(hasApplauds ? View.VISIBLE : View.GONE);
        if (hasApplauds) {
            String names = "";
            for (User user : applauds) {
                // Names are joined with an ideographic comma; for example, users A and B give
                // "A、B".
                names = TextUtils.isEmpty(names) ? user.getName() : names + "、" + user.getName();
            }
            applaudsCount.setText(names);
        }

        List<Comment> comments = item.getComments();
        boolean hasComments = comments != null && !comments.isEmpty();
        commentBox.setVisibility(hasComments ? View.VISIBLE : View.GONE);
        for (int i = 0; i < commentVs.length; i++) {
            boolean shown = hasComments && i < comments.size();
            commentVs[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                Comment comment = comments.get(i);
                String name = comment.getUser() == null ? "" : comment.getUser().getName();
                // A comment without a user shows an empty name before the colon.
                commentVs[i].setText(name + "：" + comment.getContent());
            }
        }
        // Appears only past five comments; six comments, for example, show five plus this line.
        commentMore.setVisibility(hasComments && comments.size() > commentVs.length ? View.VISIBLE : View.GONE);
        commentMore.setText("查看全部评论");
        // The divider shows only when both applauds and comments show; llBoxV hides when neither
        // does.
        commentLineV.setVisibility(hasApplauds && hasComments ? View.VISIBLE : View.GONE);
        llBoxV.setVisibility(hasApplauds || hasComments ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.head)
    public void toUserHomeClick(View view) {
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }

    /**
     * The tag is the picture's index: a video's picture plays the video, the others open the
     * viewer at that picture.
     */
    @OnClick({R.id.pic_layout_single_pic, R.id.pic1, R.id.pic2, R.id.pic3})
    public void picClick(View view) {
        List<ForumDataItem.PicsData> pics = getData().getPics();
        // The tag is the Integer set in bindView.
        int index = (Integer) view.getTag();
        ForumDataItem.PicsData pic = pics.get(index);
        if (!TextUtils.isEmpty(pic.getVideoUrl())) {
            Intent it = new Intent(context, VideoPicActivity.class);
            it.putExtra("url", pic.getVideoUrl());
            it.putExtra("urlPic", pic.getTburl());
            context.startActivity(it);
            return;
        }
        // The viewer receives every picture, video pictures included, preferring the full url over
        // the thumbnail; index chooses the one it opens at.
        String[] urls = new String[pics.size()];
        for (int i = 0; i < pics.size(); i++) {
            urls[i] = TextUtils.isEmpty(pics.get(i).getUrl()) ? pics.get(i).getTburl() : pics.get(i).getUrl();
        }
        Intent it = new Intent(context, PhotoPagerActivity.class);
        it.putExtra("pics", urls);
        it.putExtra("index", index);
        context.startActivity(it);
    }

    @OnClick(R.id.item_view)
    public void linkClick(View view) {
        // The visit is recorded before the link opens.
        BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
        UrlScheme.toUrl(context, getData().getLink());
    }

    /**
     * Shares the thread by its first share entry; without one the tap does nothing.
     */
    @OnClick(R.id.more)
    public void moreClick(View view) {
        List<ForumDataItem.ShareInfo> shareInfos = getData().getShareInfo();
        if (shareInfos == null || shareInfos.isEmpty()) {
            return;
        }
        Share share = new Share();
        share.platforms = "ALL";
        // Every share field comes from the first share entry, while toChatUrl is the thread's own
        // link.
        share.pic = shareInfos.get(0).getSharePic();
        share.url = shareInfos.get(0).getShareUrl();
        share.description = shareInfos.get(0).getDes();
        share.title = shareInfos.get(0).getTitle();
        share.shareType = share.shareChat;
        share.typeText = "";
        share.toChatUrl = getData().getLink();
        // The context must be an Activity here, or the cast fails.
        SharePopWindow window = new SharePopWindow((Activity) context, true);
        window.setShare(share);
        window.hideShareCard();
        window.show((Activity) context);
    }
}
