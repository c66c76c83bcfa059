/*
 * Shows a private message conversation with the user given by the "uid" and "name" extras.
 * initView sets up a single-page adapter that loads the conversation into the list. setRefresh
 * then starts a timer that reloads it every five seconds. Sending posts the text and reloads the
 * list half a second after a successful reply. The first successful load of page 1 scrolls to the
 * newest message, and the hasFresh flag stops later reloads from moving the list. onDestroy
 * cancels the timer.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LetterChatBean;
import net.duohuo.magappx.chat.dataview.LetterChatDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("letterChat")
public class LetterChatActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    /**
     * Message list endpoint; the adapter sends uid and page 1 with each load.
     */
    private static final String GET_USER_MESSAGE_LIST = "https://demo.app.example/mag/user/v1/UserNotify/userMessageList";
    @BindView(R.id.chat_bottom_send)
    @ClickAlpha
    TextView chatBottomSend;
    @Extra(name = "uid")
    String uid;
    private TimerTask task;
    private Timer timer;
    /**
     * Set after the first successful page-1 load has scrolled to the end; it stays true, so the
     * five-second reloads leave the scroll position alone.
     */
    private boolean hasFresh;
    @Extra(name = "name")
    String name;
    private DataPageAdapter adapter;
    @BindView(R.id.mail_chat_lv)
    MagListView mailChatLv;
    @BindView(R.id.mail_chat_et)
    EditText mailChatEt;
    private static final String SEND_MESSAGE = "https://demo.app.example/mag/user/v1/UserNotify/userMessageSendMsg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter);
        initView();
        // Runs after initView because the timer task calls adapter.refresh on the adapter that
        // initView creates.
        setRefresh();
    }




    private void setRefresh() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                adapter.refresh();
            }
        };
        timer.scheduleAtFixedRate(task, 5000, 5000);// 5秒后执行，以后每隔5秒执行一次
    }

    private void initView() {
        getNavigator().setTitle(name);
        adapter = new DataPageAdapter(this, GET_USER_MESSAGE_LIST, LetterChatBean.class, LetterChatDataView.class);
        // The uid extra is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException here.
        adapter.param("uid", Integer.valueOf(uid));
        adapter.param("page", 1);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.cache();
        // Page is fixed at 1 and hideMoreView hides the more-loading footer, so only the first
        // page is shown.
        adapter.singlePage();
        adapter.next();
        mailChatLv.setAdapter(adapter);
        mailChatLv.hideMoreView();
        mailChatEt.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button shows only while the field holds text; typing "a" shows it, and
                // deleting that character hides it again.
                if(s.length() > 0){
                    chatBottomSend.setVisibility(View.VISIBLE);
                }else{
                    chatBottomSend.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.chat_bottom_send)
    void onClick() {
        String content = mailChatEt.getText().toString();
        // The field is cleared as soon as the request is posted, without waiting for its result.
        if(!TextUtils.isEmpty(content)){
            sendMessage(content, Integer.valueOf(uid));
            mailChatEt.setText("");
        }
    }

    @Override
    public void onLoadSuccess(Task task, int pageIndex) {
        if(task.getResult()!=null && task.getResult().success()){
            // Only the first successful page-1 load scrolls to the bottom; every later reload
            // returns through this callback with hasFresh already true.
            if (pageIndex == 1 && !hasFresh) {
                moveToLast();
                hasFresh = true;
            }
        }

    }

    private void moveToLast() {
        // Selects the last row so the newest message is in view.
        mailChatLv.setSelection(adapter.getCount() - 1);
    }

    private void sendMessage(String msg, int uid) {
        Net net = Net.url(SEND_MESSAGE);
        net.param("uid", uid);
        net.param("content", msg);
        net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // On failure nothing happens, and the typed text has already been cleared.
                        if(result.success()){
                            // 在Handler里面执行延时操作
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Reloads so the sent message shows up, then scrolls to the
                                    // end.
                                    adapter.refresh();
                                    moveToLast();
                                }
                            }, 500);//延时500毫秒
                        }
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the five-second reloads once the activity is destroyed.
        task.cancel();
        timer.cancel();
    }
}
