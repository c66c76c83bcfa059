/*
 * Drives two bottom-sheet dialogs on a bare Robolectric activity. The nearby sex filter hands the
 * tapped choice to its callback and closes. The push-record sheet shows an AlertDialog first, and
 * only after that is confirmed does it delete every PushRecordBean and call its clear listener.
 * setUp must run before each test so that Ioc holds the application and an IDialog binding. Every
 * click is followed by idling the main looper, so posted work has run before the assertions read
 * the result.
 */
package net.duohuo.magappx.chat.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogImpl;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.PushRecordBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** The bottom sheets of the nearby list and the push history. */
@RunWith(RobolectricTestRunner.class)
public class ChatBottomSheetsTest {
    Activity activity;

    @Before
    public void setUp() {
        // Ioc is given the application before anything is bound or fetched from it. Binding
        // DialogImpl to IDialog means code that asks Ioc for an IDialog gets a working
        // implementation.
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        Ioc.bind(DialogImpl.class).to(IDialog.class);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theSexFilterReportsTheChoiceAndCloses() {
        // A one-element array lets the anonymous callback write the result. The value -1 shows
        // that no choice has arrived.
        final int[] chosen = {-1};
        NearByBottomDialog dialog = new NearByBottomDialog(activity);
        dialog.getSex(new NearByBottomDialog.onSexChosen() {
            @Override
            public void setSex(int sex) {
                chosen[0] = sex;
            }
        });
        dialog.show();
        // laid out first, so the click guard's re-enabling runs on the main looper
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.dialog_only_girl).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Tapping the dialog_only_girl option reports 2 and dismisses the sheet.
        assertEquals(2, chosen[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clearingThePushHistoryAsksFirstThenDeletesEveryRecord() {
        DhDB db = Ioc.get(DhDB.class);
        // The database is opened by name and version here, before save and queryAll use it.
        db.init("magapp", 3);
        PushRecordBean record = new PushRecordBean();
        record.setTitle("推送");
        record.setTimestamp(1);
        db.save(record);
        final boolean[] cleared = {false};
        PushRecordDialog dialog = new PushRecordDialog(activity, db);
        dialog.setOnClearListener(new PushRecordDialog.OnClearListener() {
            @Override
            public void OnClearSuccess() {
                cleared[0] = true;
            }
        });
        dialog.show();
        // laid out first, so the click guard's re-enabling runs on the main looper
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.panel_clearNotify).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The first tap only raises the confirmation, so the saved record is still there.
        assertEquals(1, db.queryAll(PushRecordBean.class).size());

        // Clicking the positive button of the newest AlertDialog deletes every record, fires
        // OnClearSuccess and closes the sheet.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cleared[0]);
        assertEquals(0, db.queryAll(PushRecordBean.class).size());
        assertFalse(dialog.isShowing());
    }
}
