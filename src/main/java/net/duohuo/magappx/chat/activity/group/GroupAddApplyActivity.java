/*
 * A screen where a user writes a reason and asks to join a chat group. Its extras (group id,
 * current join count and join limit) are injected before onCreate runs, and the tip line is built
 * from two of them. The send button posts the id and reason to the apply endpoint. On success it
 * opens the apply-sent screen. The apply_add_group listener, registered between onResume and
 * onStop, is what finishes this activity.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("groupAddApply")
public class GroupAddApplyActivity extends MagBaseActivity{



    @BindView(R.id.content)
    EditText contentV;
    @BindView(R.id.tips)
    TextView tipsV;

    @Inject
    EventBus bus;

    @Extra
    String joinGroupCount;
    @Extra
    String id;
    @Extra
    String userCanJoinMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_add_apply_activity);
        setTitle("申请进群");
        // Plain string concatenation: an extra that was never passed shows up as the text null in
        // the tip.
        tipsV.setText("您一共可以加入"+userCanJoinMax+"个群组，当前已申请加入"+joinGroupCount+"个");
    }

    @OnClick(R.id.send_apply)
    public void onClick() {
        // Only a zero-length text blocks the request; whitespace-only content passes and is sent
        // as the reason.
        if (TextUtils.isEmpty(contentV.getText().toString())) {
            showToast("内容不可为空！");
        } else {
            Net request = Net.url(API.Chat.applyChatGroup);
            request.param("id", id);
            request.param("reason", contentV.getText().toString());
            request.post(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if(result.success()){
                        // The activity stays open after success; it closes when the
                        // apply_add_group event reaches the listener registered in onResume.
                        UrlSchemeProxy.sendApply(getActivity())
                                .content("入群申请已发送")
                                .des("请耐心等待管理员审核通过")
                                .go();

                    }else{
                        // On failure the server message is shown, and the typed reason stays in
                        // place for a retry.
                        showToast(result.msg());
                    }
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The listener is keyed by the class's simple name and is registered on every resume;
        // onStop removes it, so the event only finishes this screen while it is started.
        bus.registerListener("apply_add_group", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("apply_add_group", getClass().getSimpleName());
    }
}
