/*
 * The constructor inflates the card, gathers the three thumbnails and their play marks into
 * index-aligned arrays, and sizes the thumbnails once. bindView then picks the single large
 * picture or the thumbnail row by picture count, storing each shown picture's index in its tag.
 * picClick reads that tag back against the bound list to play a video or open the pager. Share,
 * applaud and the comment and top areas act on whichever post is bound at click time.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

/**
 * List card for a show post in the weibo style: author header, text, one large picture or up to
 * three thumbnails, and comment, share and applaud actions. The context must be an Activity.
 */
public class ShowItenWeiBoDataView extends DataView<ShowItem> {

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.user_name)
    TextView userNameV;

    @BindView(R.id.sex)
    SimpleDraweeView sexV;

    /**
     * The time and title ids come from the core library's R, not the app's.
     */
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.pic_box)
    LinearLayout layoutPicBoxV;

    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;

    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;

    @BindView(R.id.video_play)
    ImageView imageViewV;

    @BindView(R.id.pic_layout_single_play_1)
    ImageView imageView1V;

    @BindView(R.id.pic_layout_single_play_2)
    ImageView imageView2V;

    @BindView(R.id.pic_layout_single_play_3)
    ImageView imageView3V;

    @BindView(R.id.pic1)
    FrescoImageView pic1V;

    @BindView(R.id.pic2)
    FrescoImageView pic2V;

    @BindView(R.id.pic3)
    FrescoImageView pic3V;

    @BindView(R.id.click_number)
    TextView clickNumberV;

    @BindView(R.id.share)
    LinearLayout shareV;

    @BindView(R.id.comment)
    LinearLayout comment;

    @BindView(R.id.thumbs_up)
    LinearLayout thumbsUp;

    @BindView(R.id.applaudicon)
    ImageView zanV;

    @BindView(R.id.pic_zan)
    TextView numnberZan;

    /**
     * Index i of picVs and index i of videoPlay belong to the same cell, in the order pic1, pic2,
     * pic3.
     */
    FrescoImageView[] picVs;

    ImageView[] videoPlay;

    public ShowItenWeiBoDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.weibo_style_show, null);
        setView(view);
        // Built after setView, relying on the fields read here having been bound by then.
        picVs = new FrescoImageView[]{pic1V, pic2V, pic3V};
        videoPlay = new ImageView[]{imageView1V, imageView2V, imageView3V};
        imageViewV.setImageResource(R.drawable.icon_video_play);
        for (ImageView playV : videoPlay) {
            playV.setImageResource(R.drawable.icon_video_play);
        }
        // Three square cells share the width left after 30dp of margins.
        int size = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        // On a 1080-pixel screen at density 3, each cell is (1080 - 90) / 3 = 330 pixels square.
        for (FrescoImageView picV : picVs) {
            ViewGroup.LayoutParams params = picV.getLayoutParams();
            params.width = size;
            params.height = size;
            // Both the layout params and the image size are set, so the cell and its picture
            // agree.
            picV.setWidthAndHeight(size, size);
            picV.setLayoutParams(params);
        }
    }

    /**
     * Rows are reused, so every view whose visibility depends on the data is set on both branches.
     */
    @Override
    public void bindView(ShowItem item) {
        // A missing user shows the default avatar and an empty name.
        headV.loadView(item.getUser() == null ? null : item.getUser().getHead(), R.drawable.default_avatar, true);
        userNameV.setText(item.getUser() == null ? "" : item.getUser().getName());
        String sex = item.getUser() == null ? null : item.getUser().getSex();
        // Sex "1" shows the male icon and "2" the female icon; any other value, null included,
        // hides the icon.
        sexV.setVisibility("1".equals(sex) || "2".equals(sex) ? View.VISIBLE : View.GONE);
        sexV.setImageResource("1".equals(sex) ? R.drawable.icon_male_new : R.drawable.icon_female_new);
        timeV.setText(item.getCreateTimeStr());
        // Type 2 posts show their title here; all other posts show their content.
        titleV.setText(TextFaceUtil.parseFaceLink(item.getType() == 2 ? item.getTitle() : item.getContent()));

        List<Pic> pics = item.getPics();
        for (int i = 0; i < picVs.length; i++) {
            // Every cell is cleared first. INVISIBLE rather than GONE keeps an empty cell's width,
            // so two thumbnails each stay a third of the row instead of spreading out.
            picVs[i].setVisibility(View.INVISIBLE);
            videoPlay[i].setVisibility(View.GONE);
        }
        boolean hasPics = pics != null && pics.size() > 0;
        layoutPicBoxV.setVisibility(hasPics ? View.VISIBLE : View.GONE);
        // Exactly one picture uses the large view, two or more use the thumbnail row, and none
        // hides the whole box.
        bigPicV.setVisibility(hasPics && pics.size() == 1 ? View.VISIBLE : View.GONE);
        imageViewV.setVisibility(hasPics && pics.size() == 1 && isVideo(pics.get(0)) ? View.VISIBLE : View.GONE);
        picBoxV.setVisibility(hasPics && pics.size() > 1 ? View.VISIBLE : View.GONE);
        if (hasPics && pics.size() == 1) {
            // The tag is the picture's index in the full list, which picClick reads back.
            bigPicV.setTag(0);
            bigPicV.loadView(pics.get(0).getUrl(), R.color.image_def);
        } else if (hasPics) {
            // Only the first three pictures are shown; the pager still gets them all.
            for (int i = 0; i < pics.size() && i < picVs.length; i++) {
                picVs[i].setVisibility(View.VISIBLE);
                // With five pictures, three thumbnails show; a tap on the second opens the pager
                // at index 1 with all five urls.
                picVs[i].setTag(i);
                picVs[i].loadView(pics.get(i).getUrl(), R.color.image_def);
                videoPlay[i].setVisibility(isVideo(pics.get(i)) ? View.VISIBLE : View.GONE);
            }
        }

        // Zero comments shows the word 评论, and zero applauds the word 赞, in place of a number.
        clickNumberV.setText(item.getCommentCount() == 0 ? "评论" : "" + item.getCommentCount());
        zanV.setImageResource(item.isApplaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        numnberZan.setTextColor(ContextCompat.getColor(context, item.isApplaud() ? R.color.link : R.color.grey_light));
        numnberZan.setText(item.getApplaudCount() == 0 ? "赞" : "" + item.getApplaudCount());
    }

    /**
     * A null or empty video url counts as a plain picture.
     */
    private boolean isVideo(Pic pic) {
        return !TextUtils.isEmpty(pic.getVideoUrl());
    }

    @OnClick(R.id.head)
    void headClick() {
        // A post without a user ignores the tap.
        if (getData().getUser() != null) {
            UrlSchemeProxy.userHome(context).userId(getData().getUser().getId()).go();
        }
    }

    /**
     * A picture that is a video plays it; any other opens the pictures in the pager at its index.
     */
    @OnClick({R.id.pic_layout_single_pic, R.id.pic1, R.id.pic2, R.id.pic3})
    void picClick(View v) {
        List<Pic> pics = getData().getPics();
        // Reads the index stored by bindView and looks it up in the currently bound list.
        int index = (Integer) v.getTag();
        Intent it;
        // A video opens only its own url and picture, not the rest of the list.
        if (isVideo(pics.get(index))) {
            it = new Intent(context, VideoPicActivity.class);
            it.putExtra("url", pics.get(index).getVideoUrl());
            it.putExtra("urlPic", pics.get(index).getUrl());
        } else {
            // The pager gets every picture's url, including those beyond the three thumbnails.
            String[] urls = new String[pics.size()];
            for (int i = 0; i < pics.size(); i++) {
                urls[i] = pics.get(i).getUrl();
            }
            it = new Intent(context, PhotoPagerActivity.class);
            it.putExtra("pics", urls);
            it.putExtra("index", index);
        }
        context.startActivity(it);
        // The zoom-in transition applies only when the context is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
    }

    /**
     * Shares the post's share data; a post without it shares nothing.
     */
    @OnClick(R.id.share)
    void shareClick() {
        ShowItem item = getData();
        if (item.getSharedata() == null) {
            return;
        }
        Share share = new Share();
        share.platforms = "ALL";
        share.pic = item.getSharedata().getPicurl();
        share.title = item.getSharedata().getTitle();
        share.description = item.getSharedata().getDes();
        share.url = item.getSharedata().getLinkurl();
        share.type = 0;
        share.shareType = share.shareChat;
        share.typeText = "";
        // The chat share points back to this post: for post 42 it is UrlScheme.appcode followed by
        // ://showView?id=42.
        share.toChatUrl = UrlScheme.appcode + "://showView?id=" + item.getId();
        // Casts the context to Activity, which this card requires.
        SharePopWindow window = new SharePopWindow((Activity) context, true);
        window.setShare(share);
        window.hideShareCard();
        window.show((Activity) context);
    }

    @OnClick({R.id.comment, R.id.top})
    void itemClick() {
        // Both the comment action and the top area open the post page by id.
        UrlSchemeProxy.showView(context).id(getData().getId()).go();
    }

    /**
     * After login, applauds the post or takes the applaud back; the row changes when the server
     * agrees.
     */
    @OnClick(R.id.thumbs_up)
    void applaudClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The post is read after login and held final, so the reply updates the item that
                // was bound when the request was sent.
                final ShowItem item = getData();
                // The current flag picks the request: applauded posts are cancelled, and all
                // others are applauded.
                Net net = Net.url(item.isApplaud() ? API.Show.cancelApplaud : API.Show.addApplaud);
                net.param("content_id", item.getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // The count moves first because its sign comes from the old flag. An
                            // applauded post at 4 becomes 3 and not applauded; a post that is not
                            // applauded at 0 becomes 1 and applauded.
                            item.setApplaudCount(item.getApplaudCount() + (item.isApplaud() ? -1 : 1));
                            item.setApplaud(!item.isApplaud());
                            notifyChange();
                        }
                    }
                });
            }
        });
    }
}
