/*
 * Builds the merchant card in onCreate alone. The merchant JSON fills the head, title and
 * description, and the link becomes a QR bitmap in the pic view. The two extras are used
 * independently: a missing or unparseable merchant leaves those three views as the layout has
 * them, and the code is still drawn.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * A merchant's share card: its head, title and description over a QR code of its page. Opened with
 * the "merchant" JSON of the user page and the page's "linkUrl".
 */
public class BusinessShareCardActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_share_card);
        setTitle("商家名片");
        BusinessHomeBean merchant = SafeJsonUtil.parseBean(getIntent().getStringExtra("merchant"), BusinessHomeBean.class);
        if (merchant != null) {
            ((FrescoImageView) findViewById(R.id.head)).loadView(merchant.getHead(), R.color.image_def);
            ((TextView) findViewById(R.id.title)).setText(merchant.getTitle());
            ((TextView) findViewById(R.id.des)).setText(merchant.getDes());
        }
        // The code is square and half the display wide, for example 540 px on a 1080 px wide
        // display.
        int size = IUtil.getDisplayWidth() / 2;
        ((ImageView) findViewById(R.id.pic)).setImageBitmap(EncodingHandler.createQRImage(getIntent().getStringExtra("linkUrl"), size, null));
    }
}
