/*
 * Fills a card view from launch-intent extras, each of them optional. On the navigator's share
 * action, it draws that view into a bitmap and hands the bitmap to the share pop window. Sharing
 * depends on the card having been laid out, since the bitmap copies the view's current size and
 * pixels.
 */
package net.duohuo.magappx.circle.show;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

/**
 * The card of a circle, a topic ("topicTag" 1) or a user ("userTag" 1): its cover
 * (topicHeadBgUrl), head (topicHeadUrl), title, the user's badges (groupIconSrc, certPicUrl,
 * medalPicUrl), its description (des, or the topic's activityRules) and the QR code of linkUrl.
 * "分享" shares the card as a picture.
 */
@SchemeName("shareCard")
public class ShareCardActivity extends MagBaseActivity {

    View cardV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_card);
        setTitle("分享卡片");
        cardV = findViewById(R.id.share_card);
        // Only the exact string "1" counts; any other value or a missing extra gives false. Both
        // flags can be true at once.
        boolean isTopic = "1".equals(getIntent().getStringExtra("topicTag"));
        boolean isUser = "1".equals(getIntent().getStringExtra("userTag"));
        ((FrescoImageView) findViewById(R.id.share_card_bg)).loadView(getIntent().getStringExtra("topicHeadBgUrl"), R.color.image_def);
        ((FrescoImageView) findViewById(R.id.share_card_head)).loadView(getIntent().getStringExtra("topicHeadUrl"), R.color.image_def, isUser);
        String title = getIntent().getStringExtra("topicTitle");
        ((TextView) findViewById(R.id.share_card_title)).setText(isTopic && !TextUtils.isEmpty(title) ? "#" + title + "#" : title);
        loadBadge(R.id.share_card_cert, getIntent().getStringExtra("certPicUrl"));
        loadBadge(R.id.share_card_group, getIntent().getStringExtra("groupIconSrc"));
        loadBadge(R.id.share_card_medal, getIntent().getStringExtra("medalPicUrl"));
        String des = getIntent().getStringExtra("des");
        String activityRules = getIntent().getStringExtra("activityRules");
        TextView desV = (TextView) findViewById(R.id.share_card_des);
        // des takes priority and is shown as plain text; activityRules is parsed as HTML. With
        // neither, the layout's own text stays.
        if (!TextUtils.isEmpty(des)) {
            desV.setText(des);
        } else if (!TextUtils.isEmpty(activityRules)) {
            desV.setText(Html.fromHtml(activityRules));
        }
        String linkUrl = getIntent().getStringExtra("linkUrl");
        // With no link the QR image is never set. The side length is IUtil.dip2px(this, 150).
        if (!TextUtils.isEmpty(linkUrl)) {
            ((ImageView) findViewById(R.id.share_card_qr)).setImageBitmap(EncodingHandler.createQRImage(linkUrl, IUtil.dip2px(this, 150), null));
        }
        ((TextView) findViewById(R.id.share_card_tips)).setText(isUser ? "长按识别二维码，查看TA的主页" : isTopic ? "长按识别二维码，参与话题" : "长按识别二维码，查看详情");
        getNavigator().setActionText("分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    private void loadBadge(int id, String url) {
        // A null or empty URL leaves the badge's layout visibility and image untouched. Only a
        // present URL shows and loads it.
        if (!TextUtils.isEmpty(url)) {
            FrescoImageView badgeV = (FrescoImageView) findViewById(id);
            badgeV.setVisibility(View.VISIBLE);
            badgeV.loadView(url, R.color.image_def);
        }
    }

    private void share() {
        // Bitmap.createBitmap throws for a zero width or height, so this relies on the card being
        // measured. That is the case once the screen and its share button are on show.
        Bitmap bitmap = Bitmap.createBitmap(cardV.getWidth(), cardV.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the card exactly as it now looks, including whichever images have finished
        // loading.
        cardV.draw(new Canvas(bitmap));
        Share share = new Share();
        share.platforms = "ALL";
        share.type = 1;
        // No title or url is set; this share carries only the card bitmap.
        share.mBitmap = bitmap;
        SharePopWindow popWindow = new SharePopWindow(this, true);
        popWindow.setShare(share);
        popWindow.hideShareCard();
        popWindow.show(this);
    }
}
