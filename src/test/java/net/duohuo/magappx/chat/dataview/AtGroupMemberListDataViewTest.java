/*
 * Builds one group member row inside a started activity and checks what it shows and what a tap
 * returns. Fresco is initialized beforehand, with SoLoader in test mode so no native library
 * loads. With is_manager 1 the name gains the manager suffix. A tap sets RESULT_OK with the
 * member's name and userid as extras and finishes the activity.
 */
package net.duohuo.magappx.chat.dataview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** Picking a group member to mention. */
@RunWith(RobolectricTestRunner.class)
public class AtGroupMemberListDataViewTest {

    @Test
    public void aMemberShowsItsRoleAndATapHandsItBack() {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        SoLoader.setInTestMode();
        Fresco.initialize(RuntimeEnvironment.getApplication());
        // setup() takes the activity through its start, so setContentView and the click below act
        // on a live window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtGroupMemberListDataView row = new AtGroupMemberListDataView(activity);
        row.setData(JSON.parseObject("{\"user_id\":\"12\",\"name\":\"小王\",\"head\":\"\",\"is_manager\":1}", GroupMemberBean.class));
        assertEquals("小王 (管理员)", ((TextView) row.getRootView().findViewById(R.id.friend_fans_name)).getText().toString());

        // shown on screen, so the click guard's re-enabling runs on the main looper
        activity.setContentView(row.getRootView());
        row.getRootView().findViewById(R.id.fans_item).performClick();
        // Idling the main looper runs the posted work before the result is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("小王", result.getStringExtra("name"));
        assertEquals("12", result.getStringExtra("userid"));
        assertTrue(activity.isFinishing());
    }
}
