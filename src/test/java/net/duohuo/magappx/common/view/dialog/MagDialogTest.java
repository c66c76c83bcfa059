/*
 * Binds MagDialog as the singleton IDialog in Ioc, asks Ioc for IDialog and shows a confirm dialog
 * on a started activity. The test reads the message view and clicks the positive button. It then
 * checks that the callback received DialogInterface.BUTTON_POSITIVE and that the dialog closed.
 */
package net.duohuo.magappx.common.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Instance;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MagDialogTest {

    /** The app's IDialog (bound as MajiaApplication binds it) shows a confirm dialog and reports the button. */
    @Test
    public void confirmDialogReportsThePositiveButtonAndCloses() {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        // The binding sits after initApplication and before the Ioc.get below, so that the lookup
        // resolves IDialog to MagDialog.
        Ioc.bind(MagDialog.class).to(IDialog.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts at 0, which differs from BUTTON_POSITIVE (-1), so a callback that never ran fails
        // the check.
        final int[] which = {0};

        Dialog dialog = Ioc.get(IDialog.class).showDialog(activity, "提示", "确定删除？", new DialogCallBack() {
            @Override
            public void onClick(int button) {
                which[0] = button;
            }
        });

        assertTrue(dialog.isShowing());
        assertEquals("确定删除？", ((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString());
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, which[0]);
        assertFalse(dialog.isShowing());
    }
}
