/*
 * Takes a clock-in text from an edit field and posts it when the title-bar action is tapped.
 * post() rejects empty text, waits for login through UserApi.afterLogin, then sends circle_id and
 * content to API.Clock.punchCard. A successful result fires clockInSuccess with the circle id,
 * which ClockinActivity listens for to reload its list.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Clocks in to a circle with a written record; on success the "clockInSuccess" event tells the
 * circle's screens and the page closes.
 */
@SchemeName("recordPost")
public class RecordActivity extends MagBaseActivity {

    @Extra
    String circleId;

    /**
     * Read only in post(), when the action is tapped.
     */
    EditText contentV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        setTitle("打卡");
        contentV = (EditText) findViewById(R.id.content);
        getNavigator().setActionText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });
    }

    private void post() {
        // Trimmed, so text made only of spaces counts as empty and the same trimmed text is what
        // gets sent.
        final String content = contentV.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请写下今天的打卡内容");
            return;
        }
        // The request runs inside onLogin, so a signed-out user logs in first; content is captured
        // as final for the callbacks.
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net = Net.url(API.Clock.punchCard);
                net.param("circle_id", circleId);
                net.param("content", content);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // Fired before finish(), so any open clock-in list refreshes while
                            // this page closes; the circle id is the event's payload.
                            Ioc.get(EventBus.class).fireEvent(API.Event.clockInSuccess, circleId);
                            showToast("打卡成功");
                            finish();
                        } else {
                            // On failure the page stays open with the text kept, and the server's
                            // message is shown.
                            showToast(result.msg());
                        }
                    }
                });
            }
        });
    }
}
