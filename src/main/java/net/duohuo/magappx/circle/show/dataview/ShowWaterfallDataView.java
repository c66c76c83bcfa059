/*
 * Builds one card row from item_waterfall_style and keeps each card's views in parallel
 * two-element arrays, index 0 for the left card and 1 for the right. The constructor sizes both
 * covers and tags every clickable view with its column, so onClick can find the post with
 * getWetherFallyItems().get(tag). bindView fills the columns from the row's item list. An applaud
 * request updates the post object held in that list, then calls notifyChange.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

/**
 * A row of a show list in card style ("show_waterfally"): the one or two posts of its show_item
 * side by side (cover with picture count or play mark, text, author, applauds). A tap on a card
 * opens the post (a video post plays its video), on the avatar the author's page, on the applauds
 * applauds the post after login. A row of one keeps the second column's place empty.
 */
public class ShowWaterfallDataView extends DataView<ShowItem> implements View.OnClickListener {

    View[] cellVs;

    FrescoImageView[] headVs;

    FrescoImageView[] headTagVs;

    TextView[] nameVs;

    TextView[] desVs;

    View[] applaudBoxVs;

    ImageView[] applaudIconVs;

    TextView[] applaudsCountVs;

    FrescoImageView[] coverVs;

    TextView[] picNumberVs;

    ImageView[] playVs;

    public ShowWaterfallDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_waterfall_style, null);
        setView(view);
        // Every array is built with index 0 from the first column's ids and index 1 from the
        // second's; all the index-based code below relies on that pairing.
        cellVs = new View[]{view.findViewById(R.id.big_pic_1), view.findViewById(R.id.big_pic_list_two)};
        headVs = new FrescoImageView[]{(FrescoImageView) view.findViewById(R.id.head), (FrescoImageView) view.findViewById(R.id.head_two)};
        headTagVs = new FrescoImageView[]{(FrescoImageView) view.findViewById(R.id.head_tag), (FrescoImageView) view.findViewById(R.id.head_tag_two)};
        nameVs = new TextView[]{(TextView) view.findViewById(R.id.user_name), (TextView) view.findViewById(R.id.user_name_two)};
        desVs = new TextView[]{(TextView) view.findViewById(R.id.des), (TextView) view.findViewById(R.id.des2)};
        applaudBoxVs = new View[]{view.findViewById(R.id.applaudbox), view.findViewById(R.id.applaudbox_two)};
        applaudIconVs = new ImageView[]{(ImageView) view.findViewById(R.id.applaudicon), (ImageView) view.findViewById(R.id.applaudicon_two)};
        applaudsCountVs = new TextView[]{(TextView) view.findViewById(R.id.applauds_count), (TextView) view.findViewById(R.id.applauds_count_two)};
        coverVs = new FrescoImageView[]{(FrescoImageView) view.findViewById(R.id.covermap), (FrescoImageView) view.findViewById(R.id.covermap_two)};
        picNumberVs = new TextView[]{(TextView) view.findViewById(R.id.pic_number), (TextView) view.findViewById(R.id.pic_number_two)};
        playVs = new ImageView[]{(ImageView) view.findViewById(R.id.icon_play1), (ImageView) view.findViewById(R.id.icon_play2)};
        // Two columns share the width left after 15dp of margins; covers keep a 308:414 ratio.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 15)) / 2;
        for (int i = 0; i < 2; i++) {
            ViewGroup.LayoutParams params = coverVs[i].getLayoutParams();
            params.width = width;
            // Example: a 1080 px display with 15dp = 45 px at density 3 gives width (1080 - 45) /
            // 2 = 517 and height 517 * 414 / 308 = 694, by integer division.
            params.height = width * 414 / 308;
            coverVs[i].setLayoutParams(params);
            // setWidthAndHeight gives the image view the same size as its layout params.
            coverVs[i].setWidthAndHeight(width, width * 414 / 308);
            // Each cover gets its own GifsControllerListener, bound to that cover.
            coverVs[i].setControllerListener(new GifsControllerListener(coverVs[i], context));
            playVs[i].setImageResource(R.drawable.icon_video_play);
            // Tag i (0 or 1) on the card, avatar and applaud box is how onClick finds the post;
            // onClick then tells the three apart by view identity.
            View[] clickVs = {cellVs[i], headVs[i], applaudBoxVs[i]};
            for (View clickV : clickVs) {
                clickV.setTag(i);
                clickV.setOnClickListener(this);
            }
        }
    }

    @Override
    public void bindView(ShowItem item) {
        List<ShowItem.WetherFallyItem> shows = item.getWetherFallyItems();
        // An empty or missing list returns at once, so the views keep whatever an earlier bind put
        // in them.
        if (shows == null || shows.isEmpty()) {
            return;
        }
        // INVISIBLE also keeps the second card and its box from taking taps, which matters because
        // their tag 1 would index past a one-item list.
        cellVs[1].setVisibility(shows.size() == 1 ? View.INVISIBLE : View.VISIBLE);
        applaudBoxVs[1].setVisibility(shows.size() == 1 ? View.INVISIBLE : View.VISIBLE);
        // At most two posts are shown; a longer list's extra items are ignored.
        for (int i = 0; i < shows.size() && i < 2; i++) {
            ShowItem show = shows.get(i);
            boolean hasUser = show.getUser() != null;
            // With no user, null is loaded with the default_avatar fallback and the name is set
            // empty.
            headVs[i].loadView(hasUser ? show.getUser().getHead() : null, R.drawable.default_avatar, true);
            nameVs[i].setText(hasUser ? show.getUser().getName() : "");
            String cert = hasUser ? show.getUser().getCertPicUrl() : null;
            // The certification badge hides when there is no cert URL, and only loads when there
            // is one.
            headTagVs[i].setVisibility(TextUtils.isEmpty(cert) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(cert)) {
                headTagVs[i].loadView(cert, R.color.image_def);
            }
            // Posts of type 2 show their title, all other types their content; both pass through
            // parseFaceLink.
            desVs[i].setText(TextFaceUtil.parseFaceLink(show.getType() == 2 ? show.getTitle() : show.getContent()));
            // Zero applauds shows the word 赞 instead of a number; 12 applauds show "12".
            applaudsCountVs[i].setText(show.getApplaudCount() == 0 ? "赞" : "" + show.getApplaudCount());
            applaudIconVs[i].setImageResource(show.isApplaud() ? R.drawable.btn_praise_w_f : R.drawable.btn_praise_w_n);
            int picCount = show.getPics() == null ? 0 : show.getPics().size();
            // The cover is the first picture; with no pictures, null is passed along with the
            // image_def default.
            coverVs[i].loadView(picCount > 0 ? show.getPics().get(0).getUrl() : null, R.color.image_def);
            boolean isVideo = !TextUtils.isEmpty(show.getVideoUrl());
            playVs[i].setVisibility(isVideo ? View.VISIBLE : View.GONE);
            // The "N图" badge shows for a post of more than one picture and no video.
            picNumberVs[i].setVisibility(!isVideo && picCount > 1 ? View.VISIBLE : View.GONE);
            // The text is set even while hidden; 3 pictures give "3图".
            picNumberVs[i].setText(picCount + "图");
        }
    }

    @Override
    public void onClick(View v) {
        // The post is looked up in the current data at tap time, so the tap always follows the
        // last bind.
        final ShowItem show = getData().getWetherFallyItems().get((Integer) v.getTag());
        if (v == headVs[0] || v == headVs[1]) {
            if (show.getUser() != null) {
                UrlSchemeProxy.userHome(context).userId(show.getUser().getId()).go();
            }
        } else if (v == applaudBoxVs[0] || v == applaudBoxVs[1]) {
            // context is cast to Activity here, so this row must be created with an Activity
            // context.
            UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    // The current isApplaud picks cancel or add, so each tap toggles the applaud.
                    Net net = Net.url(show.isApplaud() ? API.Show.cancelApplaud : API.Show.addApplaud);
                    net.param("content_id", show.getId());
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            // Local state only changes after the server reports success. The count
                            // moves by -1 or +1 from the old flag, and only then is the flag
                            // flipped: 5 while applauded becomes 4 and not applauded. Swapping the
                            // two steps would move the count the wrong way.
                            if (result.success()) {
                                show.setApplaudCount(show.getApplaudCount() + (show.isApplaud() ? -1 : 1));
                                show.setApplaud(!show.isApplaud());
                                notifyChange();
                            }
                        }
                    });
                }
            });
        } else if (!TextUtils.isEmpty(show.getVideoUrl())) {
            // Any other tap lands on the card: a post with a video URL plays by its content id,
            // any other post opens its page by id.
            Intent it = new Intent(context, VideoPlayActivity.class);
            it.putExtra("contentId", show.getId());
            context.startActivity(it);
        } else {
            UrlSchemeProxy.showView(context).id(show.getId()).go();
        }
    }
}
