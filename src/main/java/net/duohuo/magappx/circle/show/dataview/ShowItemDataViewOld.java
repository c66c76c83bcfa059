/*
 * bindView draws every part of the row from the bound ShowItem, setting each view's visibility on
 * both branches so a reused row keeps nothing from its previous post. The row's only state of its
 * own is unfolded: setData clears it when a different post arrives, and the fold click flips it
 * and calls notifyChange. Clicks open the post, share it through SharePopWindow, or applaud it
 * through a login check and a server call whose success updates the item and redraws. Subclasses
 * pass their own layout, which must hold every bound view.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

/**
 * List row for a show post: its text (folded after a few lines, "全文" unfolds it) or, for a long
 * post, its title, the cover picture with a play mark for a video, place, time, circle, the topic
 * activity mark, applauds and up to five of its comments. The context must be an Activity.
 */
public class ShowItemDataViewOld extends DataView<ShowItem> {

    /**
     * Lines shown while folded; the fold control appears only when the laid-out text needs more
     * lines than this.
     */
    static final int FOLDED_LINES = 6;

    @BindView(R.id.content)
    TextView contentV;

    @BindView(R.id.content_more)
    TextView contentMoreV;

    @BindView(R.id.location_name)
    TextView locationName;

    @BindView(R.id.location_box)
    LinearLayout locationBox;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.longcontent)
    TextView longcontentV;

    @BindView(R.id.covepic)
    FrescoImageView covepicV;

    @BindView(R.id.more)
    ImageView more;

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

    @BindView(R.id.comment_box)
    LinearLayout commentBox;

    @BindView(R.id.comment_line)
    View commentLineV;

    @BindView(R.id.ll_box)
    View llBoxV;

    @BindView(R.id.commentboxtop)
    View commentBoxTopV;

    @BindView(R.id.video_play)
    ImageView videoPlayV;

    @BindView(R.id.view_long)
    View viewLongV;

    @BindView(R.id.circle_name)
    TextView circleNameV;

    @BindView(R.id.topic_participation_cover)
    FrescoImageView topicPartivipationCover;

    /**
     * Belongs to the row, not the post: setData resets it to false whenever a different ShowItem
     * is bound.
     */
    boolean unfolded;

    public ShowItemDataViewOld(Context context) {
        this(context, R.layout.show_item_old);
    }

    /**
     * For rows that show more around the same views, in a layout that holds them all.
     */
    protected ShowItemDataViewOld(Context context, int layout) {
        super(context);
        setView(LayoutInflater.from(context).inflate(layout, null));
        // Relies on setView having filled the bound fields; the play mark image is the same for
        // every post.
        videoPlayV.setImageResource(R.drawable.icon_video_play);
    }

    @Override
    public void bindView(ShowItem item) {
        // Type 2 is drawn as a long post: the title block shows, and the text stays hidden even
        // when present.
        boolean isLong = item.getType() == 2;
        viewLongV.setVisibility(isLong ? View.VISIBLE : View.GONE);
        longcontentV.setText(item.getTitle());
        contentV.setVisibility(!isLong && !TextUtils.isEmpty(item.getContent()) ? View.VISIBLE : View.GONE);
        contentV.setText(TextFaceUtil.parseFaceLink(item.getContent()));
        contentV.setMovementMethod(ShowApplaudsDataView.CustomMovementMethod.getInstance());
        // Integer.MAX_VALUE lifts the limit when unfolded, and the label below flips along with
        // it.
        contentV.setMaxLines(unfolded ? Integer.MAX_VALUE : FOLDED_LINES);
        contentMoreV.setText(unfolded ? "收起" : "全文");
        // The fold shows once the text is laid out and turns out longer than the folded lines.
        contentMoreV.setVisibility(View.GONE);
        contentV.post(new Runnable() {
            @Override
            public void run() {
                // Read inside post, after layout, because before the first layout the new text has
                // no line count to read. Seven lines of text folded at six show the control.
                boolean longer = contentV.getLineCount() > FOLDED_LINES;
                // Hidden text, from a long post or an empty content, never shows the control,
                // whatever its line count.
                contentMoreV.setVisibility(contentV.getVisibility() == View.VISIBLE && longer ? View.VISIBLE : View.GONE);
            }
        });

        // Only the first picture is drawn, as the cover.
        boolean hasPic = item.getPics() != null && item.getPics().size() > 0;
        llBoxV.setVisibility(hasPic ? View.VISIBLE : View.GONE);
        if (hasPic) {
            covepicV.loadView(item.getPics().get(0).getUrl(), R.color.image_def);
        }
        // The play mark needs both a cover and a video url; a video post without pictures shows
        // neither.
        videoPlayV.setVisibility(hasPic && !TextUtils.isEmpty(item.getVideoUrl()) ? View.VISIBLE : View.GONE);

        locationBox.setVisibility(TextUtils.isEmpty(item.getLocation()) ? View.GONE : View.VISIBLE);
        locationName.setText(item.getLocation());
        time.setText(item.getCreateTimeStr());
        // A post with no circle, or a circle with an empty name, hides the circle label.
        String circleName = item.getCircle() == null ? null : item.getCircle().getName();
        circleNameV.setVisibility(TextUtils.isEmpty(circleName) ? View.GONE : View.VISIBLE);
        circleNameV.setText(circleName);
        topicPartivipationCover.setVisibility(TextUtils.isEmpty(item.getTopicParticipationCover()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getTopicParticipationCover())) {
            topicPartivipationCover.loadView(item.getTopicParticipationCover(), R.color.image_def);
        }

        // Zero applauds shows the word 赞 in place of a number.
        applaudsCount.setText(item.getApplaudCount() == 0 ? "赞" : "" + item.getApplaudCount());
        applaudsCount.setTextColor(ContextCompat.getColor(context, item.isApplaud() ? R.color.link : R.color.grey_light));

        List<Comment> comments = item.getComments();
        // At most five comments fit the five lines. With 7 comments in the list and a count of 12,
        // lines one to five show and the link reads 查看全部12条评论; with 3 comments and a count of 3,
        // the link hides.
        int shown = comments == null ? 0 : Math.min(comments.size(), 5);
        TextView[] commentVs = {firstComment, secondComment, thirdComment, forthComment, fifthComment};
        for (int i = 0; i < commentVs.length; i++) {
            commentVs[i].setVisibility(i < shown ? View.VISIBLE : View.GONE);
            if (i < shown) {
                Comment comment = comments.get(i);
                // A comment without a user shows an empty name before the separator.
                String name = comment.getUser() == null ? "" : comment.getUser().getName();
                commentVs[i].setText(TextFaceUtil.parseFaceLink(name + "：" + comment.getContent()));
            }
        }
        // Compares the post's total comment count, not the list size, so the link also shows when
        // the list holds fewer comments than the post has.
        commentMore.setVisibility(item.getCommentCount() > shown ? View.VISIBLE : View.GONE);
        commentMore.setText("查看全部" + item.getCommentCount() + "条评论");
        // With no comment shown, the box, its line and its top spacer all hide together.
        commentBox.setVisibility(shown > 0 ? View.VISIBLE : View.GONE);
        commentLineV.setVisibility(shown > 0 ? View.VISIBLE : View.GONE);
        commentBoxTopV.setVisibility(shown > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setData(ShowItem data) {
        // Compared by identity: binding the same object again keeps the fold state, while any
        // other post starts folded.
        if (data != getData()) {
            unfolded = false;
        }
        super.setData(data);
    }

    @OnClick({R.id.content, R.id.item_view})
    void itemClick() {
        // Both the text and the whole row open the post page by id.
        UrlSchemeProxy.showView(context).id(getData().getId()).go();
    }

    /**
     * "全文" folds or unfolds the text, "more" shares the post, the comment line opens the post at
     * its comments.
     */
    @OnClick({R.id.content_more, R.id.more, R.id.comment_more})
    void onClick(View v) {
        ShowItem item = getData();
        switch (v.getId()) {
            case R.id.content_more:
                unfolded = !unfolded;
                notifyChange();
                break;
            case R.id.more:
                // Without share data, the tap does nothing.
                if (item.getSharedata() == null) {
                    return;
                }
                Share share = new Share();
                share.platforms = "ALL";
                share.pic = item.getSharedata().getPicurl();
                share.title = item.getSharedata().getTitle();
                share.description = item.getSharedata().getDes();
                share.url = item.getSharedata().getLinkurl();
                share.shareType = Share.shareChat;
                share.typeText = "";
                // The chat share points back to this post: for post 42 it is UrlScheme.appcode
                // followed by ://showView?id=42.
                share.toChatUrl = UrlScheme.appcode + "://showView?id=" + item.getId();
                // Casts the context to Activity, which this row requires.
                SharePopWindow window = new SharePopWindow((Activity) context, true);
                window.setShare(share);
                window.hideShareCard();
                window.show((Activity) context);
                break;
            case R.id.comment_more:
                // Opens the same post page as a row tap, with jumpToComment set to "1".
                UrlSchemeProxy.showView(context).id(item.getId()).jumpToComment("1").go();
                break;
        }
    }

    /**
     * After login, applauds the post or takes the applaud back; the row changes when the server
     * agrees.
     */
    @OnClick(R.id.applauds)
    void applaudsClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The post is read after login and held final, so the reply updates the item that
                // was bound when the request went out.
                final ShowItem item = getData();
                // The current flag picks the call: an applauded post is cancelled, and any other
                // post is applauded.
                Net net = Net.url(item.isApplaud() ? API.Show.cancelApplaud : API.Show.addApplaud);
                net.param("content_id", item.getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // The count moves before the flag flips, because its sign comes from
                            // the old flag. An applauded post at 4 becomes 3 and not applauded; a
                            // post that is not applauded at 0 becomes 1 and applauded.
                            item.setApplaudCount(item.getApplaudCount() + (item.isApplaud() ? -1 : 1));
                            item.setApplaud(!item.isApplaud());
                            notifyChange();
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.circle_name)
    void circleNameClick() {
        // A post with no circle ignores the tap.
        if (getData().getCircle() != null) {
            UrlScheme.toUrl(context, getData().getCircle().getLink());
        }
    }
}
