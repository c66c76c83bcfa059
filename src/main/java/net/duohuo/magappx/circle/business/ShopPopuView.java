/*
 * Builds the whole sheet in the constructor from shop_popu_view and one merchant bean, so the
 * caller only has to show it. The phone row reads the bean's phone twice, once for its label and
 * again when tapped. Every path out of the sheet ends in dismiss.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;

/**
 * Sheet to consult a merchant: calls its phone; a tap outside the sheet or on cancel closes it.
 */
public class ShopPopuView extends PopupWindow {

    public ShopPopuView(final Context context, final BusinessHomeBean bean) {
        // Match-parent in both directions makes the content cover the screen, so a tap on its
        // empty root reaches the close listener set below.
        super(LayoutInflater.from(context).inflate(R.layout.shop_popu_view, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so that the window takes input while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = getContentView();
        TextView phoneV = (TextView) view.findViewById(R.id.phone);
        // With no phone the row shows a placeholder, and a tap on it then only closes the sheet.
        phoneV.setText(TextUtils.isEmpty(bean.getPhone()) ? "暂无联系电话" : "拨打电话 " + bean.getPhone());
        phoneV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.getPhone())) {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call itself.
                    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getPhone())));
                }
                dismiss();
            }
        });
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        // Taps on the root that no child handles close the sheet, and the cancel row shares the
        // same listener.
        view.setOnClickListener(close);
        view.findViewById(R.id.cancel).setOnClickListener(close);
    }
}
