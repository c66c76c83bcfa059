/*
 * onCreate lays the card out once from the intent extras. share later draws the finished card into
 * a bitmap and hands it to SharePopWindow. Only the share data is read again at share time.
 */
package net.duohuo.magappx.common.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

/**
 * The share card a web page asks for: its picture (topicHeadBgUrl), text (des), the QR code of
 * linkUrl and the tips under it, titled naviTitle. "分享" shares the card as a picture, with the
 * page's share data (mShareStr).
 */
@SchemeName("jsCallNativeShareCard")
public class JsCallNativeShareCardActivity extends MagBaseActivity {

    View cardV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_share_card);
        setTitle(getIntent().getStringExtra("naviTitle"));
        cardV = findViewById(R.id.js_card);
        ((FrescoImageView) findViewById(R.id.js_card_pic)).loadView(getIntent().getStringExtra("topicHeadBgUrl"), R.color.image_def);
        ((TextView) findViewById(R.id.js_card_des)).setText(getIntent().getStringExtra("des"));
        String tips = getIntent().getStringExtra("tips");
        // Empty tips leave whatever the layout already shows.
        if (!TextUtils.isEmpty(tips)) {
            ((TextView) findViewById(R.id.js_card_tips)).setText(tips);
        }
        String linkUrl = getIntent().getStringExtra("linkUrl");
        // Without a linkUrl no QR code is drawn. The code is 150dp square, converted to pixels.
        if (!TextUtils.isEmpty(linkUrl)) {
            ((ImageView) findViewById(R.id.js_card_qr)).setImageBitmap(EncodingHandler.createQRImage(linkUrl, IUtil.dip2px(this, 150), null));
        }
        getNavigator().setActionText("分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    private void share() {
        String shareStr = getIntent().getStringExtra("mShareStr");
        // Missing share data gives an empty Share. Otherwise the string must be Share JSON for
        // fastjson to parse.
        Share share = TextUtils.isEmpty(shareStr) ? new Share() : JSON.parseObject(shareStr, Share.class);
        // The card is copied at its laid-out size, so this works only after layout; a zero width
        // or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(cardV.getWidth(), cardV.getHeight(), Bitmap.Config.ARGB_8888);
        cardV.draw(new Canvas(bitmap));
        // Type 1 goes together with mBitmap, the snapshot of the card.
        share.type = 1;
        share.mBitmap = bitmap;
        SharePopWindow popWindow = new SharePopWindow(this, true);
        popWindow.setShare(share);
        // Hides the popup's own share-card choice; the picture being shared is already the card.
        popWindow.hideShareCard();
        popWindow.show(this);
    }
}
