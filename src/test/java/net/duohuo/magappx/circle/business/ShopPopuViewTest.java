/*
 * Shows ShopPopuView for a merchant parsed from JSON. It checks that the phone row reads "拨打电话"
 * followed by the number, and that tapping the row starts a dial intent for that number and
 * dismisses the popup. Everything runs on a plain Robolectric activity, with no DeviceShell and no
 * Ioc setup.
 */
package net.duohuo.magappx.circle.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Consulting a merchant from its home page: the sheet calls the merchant's phone. */
@RunWith(RobolectricTestRunner.class)
public class ShopPopuViewTest {

    @Test
    public void callsTheMerchantsPhone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the "merchant" object of a user page, as BusinessHomeFragment reads it
        BusinessHomeBean merchant = SafeJsonUtil.parseBean("{\"merchant_id\":\"7\",\"name\":\"老街面馆\",\"phone\":\"0510-1234567\"}", BusinessHomeBean.class);
        // The popup is built from the merchant bean, and its phone row takes the number from the
        // bean's phone field.
        ShopPopuView popup = new ShopPopuView(activity, merchant);
        // The popup must be showing before its content view is searched and clicked.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView phoneV = (TextView) popup.getContentView().findViewById(R.id.phone);
        assertEquals("拨打电话 0510-1234567", phoneV.getText().toString());
        phoneV.performClick();

        // Robolectric records started activities on the shadow, so the dial intent can be read
        // without a dialer. Its data is the phone number prefixed with "tel:".
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0510-1234567", dial.getDataString());
        assertFalse(popup.isShowing());
    }
}
