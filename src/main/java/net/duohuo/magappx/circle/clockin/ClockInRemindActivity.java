/*
 * Lets the user pick a reminder time on a 24-hour TimePicker that starts at the remindtime extra.
 * On save, it formats the picked time, hands it to RemindComp.setRemind for circleId, fires
 * API.Event.clockInRemind with the same id and time, shows the time and closes.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import java.util.Locale;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.clockin.comp.RemindComp;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Sets the time of day at which the circle's clock-in is reminded, starting from remindtime
 * ("HH:mm"); saving sets the reminder and tells others through the "clockInRemind" event.
 */
@SchemeName("clockInRemind")
public class ClockInRemindActivity extends MagBaseActivity {

    @Extra
    String circleId;
    @Extra
    String remindtime;

    TimePicker timePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_in_remind);
        setTitle("打卡提醒");
        timePicker = (TimePicker) findViewById(R.id.time_picker);
        timePicker.setIs24HourView(true);
        // A value is applied only if it contains a colon; otherwise the picker keeps its own
        // starting time. For example, "09:05" splits into "09" and "05", which sets hour 9 and
        // minute 5.
        if (remindtime != null && remindtime.contains(":")) {
            String[] hourMinute = remindtime.split(":");
            timePicker.setCurrentHour(Integer.valueOf(hourMinute[0]));
            timePicker.setCurrentMinute(Integer.valueOf(hourMinute[1]));
        }
        getNavigator().setActionText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero-padded to two digits with Locale.US so the digits stay ASCII. For example,
                // 7 and 5 give "07:05", the same shape that remindtime is read in.
                String time = String.format(Locale.US, "%02d:%02d", timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                RemindComp.setRemind(getActivity(), circleId, time);
                // Fired after the reminder is set, with the same circleId and time string given to
                // RemindComp.
                Ioc.get(EventBus.class).fireEvent(API.Event.clockInRemind, circleId, time);
                showToast("将在每天" + time + "提醒你打卡");
                finish();
            }
        });
    }
}
