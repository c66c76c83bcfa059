/*
 * Loads the notification settings in one page from notifySettingGet into SettingView rows. A tap
 * on a row's checkbox posts the new value to notifySettingUpdate. Only a success writes that value
 * into the row's JSONObject; notifyChange then runs in every case, so the box follows whatever the
 * object holds.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The user's notification settings, one switch per kind of notice (key, name, value 1 on or 0
 * off). Each change is sent at once; a failed one is switched back.
 */
@SchemeName("infoNotification")
public class InfoNotificationActivity extends MagBaseActivity {

    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        listView = (MagListView) findViewById(R.id.listview);
        setTitle("消息通知");
        DataPageAdapter adapter = new DataPageAdapter(this, API.User.notifySettingGet, JSONObject.class, SettingView.class);
        // Names "key" as each setting's identifying field, the same field that update sends back
        // to the server.
        adapter.setKeyName("key");
        adapter.singlePage();
        adapter.next();
        listView.setAdapter(adapter);
    }

    /** One setting: its name and its switch. */
    public static class SettingView extends DataView<JSONObject> {
        TextView nameV;

        CheckBox checkV;

        public SettingView(Context context) {
            super(context);
            View view = LayoutInflater.from(context).inflate(R.layout.info_notification_item, null);
            nameV = (TextView) view.findViewById(R.id.name);
            checkV = (CheckBox) view.findViewById(R.id.check);
            // A click listener rather than a checked-change one, so the setChecked call in
            // bindView never sends an update.
            checkV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isChecked is read after the click has toggled the box, so the value passed
                    // is the state the user asked for.
                    update(checkV.isChecked());
                }
            });
            setView(view);
        }

        @Override
        public void bindView(JSONObject setting) {
            nameV.setText(setting.getString("name"));
            // Any value other than 1 shows as off, including a missing one, for which fastjson's
            // getIntValue gives 0.
            checkV.setChecked(setting.getIntValue("value") == 1);
        }

        private void update(final boolean on) {
            final JSONObject setting = getData();
            Net net = Net.url(API.User.notifySettingUpdate);
            net.param("key", setting.getString("key"));
            net.param("value", on ? 1 : 0);
            net.post(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    // Only the local copy changes on success. For example, switching on stores 1
                    // and the box stays checked; after a failure value keeps 0 and the box is
                    // unchecked again.
                    if (result.success()) {
                        setting.put("value", on ? 1 : 0);
                    }
                    notifyChange();
                }

                @Override
                public void onError() {
                    // A network error takes the same path as a failed result: the object is
                    // unchanged, so notifyChange shows the old state.
                    super.onError();
                    notifyChange();
                }
            });
        }
    }
}
