/*
 * Builds an AuthenticationBoxDataView on a bare Robolectric activity, binds it to a JSON array of
 * certifications, and inspects its views directly rather than through the device shell. Setup must
 * run Ioc, SoLoader's test mode and Fresco initialisation before the view is made, because its
 * rows hold FrescoImageView badges.
 */
package net.duohuo.magappx.main.user.dataview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The certification card of a user page. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationBoxDataViewTest {
    /**
     * A plain Activity built fresh for each test by setUp and used as the view's context.
     */
    Activity activity;

    @Before
    public void setUp() {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        // Test mode comes before Fresco.initialize, which loads through SoLoader.
        SoLoader.setInTestMode();
        Fresco.initialize(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void listsEachCertificationWithARoundBadge() {
        AuthenticationBoxDataView box = new AuthenticationBoxDataView(activity);
        // With this user id the title reads ta的认证, the form used for someone else's page.
        box.setUserid("someone else");
        box.setData(JSON.parseArray("[{\"name\":\"实名认证\",\"client_des\":\"已认证\",\"cert_pic_url\":\"\"},"
                + "{\"name\":\"商家认证\",\"client_des\":\"审核中\",\"cert_pic_url\":\"\"}]"));
        // Binding the same data again must replace the rows, not append to them; the child count
        // below catches a double bind.
        box.setData(box.getData()); // a second bind replaces the rows

        LinearLayout container = (LinearLayout) box.getRootView().findViewById(R.id.container);
        assertEquals("ta的认证", ((TextView) box.getRootView().findViewById(net.duohuo.core.R.id.title)).getText().toString());
        // Four children for two certifications: the rows sit at 2 and 3, and what is at 0 and 1 is
        // not checked here.
        assertEquals(4, container.getChildCount());
        View last = container.getChildAt(3);
        assertEquals("商家认证", ((TextView) last.findViewById(R.id.name)).getText().toString());
        assertEquals("审核中", ((TextView) last.findViewById(R.id.des)).getText().toString());
        // The last row hides its divider, while the row before it keeps one.
        assertEquals(View.GONE, last.findViewById(R.id.line).getVisibility());
        assertEquals(View.VISIBLE, container.getChildAt(2).findViewById(R.id.line).getVisibility());
        FrescoImageView badge = (FrescoImageView) last.findViewById(R.id.pic);
        // Badges are drawn rounded as circles.
        assertTrue(badge.getHierarchy().getRoundingParams().getRoundAsCircle());
    }
}
