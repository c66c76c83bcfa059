/*
 * Confirmation screen shown after an application is sent. It displays the content and des extras
 * in two text views under a fixed title. The finish button fires the apply_add_group event on the
 * app's EventBus and then closes the activity.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("sendApply")
public class SendApplyActivity extends MagBaseActivity {

    @Extra
    String title;

    @Extra
    String des;

    @Extra
    String content;

    @BindView(R.id.content)
    TextView contentV;

    @BindView(R.id.des)
    TextView desV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.send_apply_atcivity);

        // A fixed heading meaning "application sent"; the injected title extra is not shown here.
        setTitle("申请已发送");

        contentV.setText(content);
        desV.setText(des);
    }

    @OnClick(R.id.finish)
    public void onClick() {
        // The event is fired before finish(), so listeners are notified while this activity is
        // still alive.
        Ioc.get(EventBus.class).fireEvent("apply_add_group");
        finish();
    }
}
