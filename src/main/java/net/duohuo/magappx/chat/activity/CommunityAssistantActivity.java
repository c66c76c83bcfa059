/*
 * Shows one assistant's message history. Messages saved in the local database are shown first.
 * Then pull fetches those newer than lastTime, saves them and appends them, both on opening and on
 * each pull-down. The bottom shows either the assistant's menu bar or, when sending is allowed, a
 * text bar with a face panel and a picture grid; bottomLayoutClick switches between them. A sent
 * text, or a picked picture once it is uploaded, goes to API.Chat.serviceChat, and a successful
 * send triggers another pull, so the message appears through the same path as received ones.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.CommunityHistoryAdapter;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.chat.bean.CommunityHistoryBean;
import net.duohuo.magappx.chat.view.CustomMenuView;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.util.Constants;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.RichContent;

/**
 * The conversation with an assistant ("id", "name"): its messages, kept on the device and pulled
 * anew on opening and on pull-down, and its menu ("menu") under them. A service assistant (type
 * Constants.SERVICE_CHAT_TYPE) also takes text and pictures from the user.
 */
@SchemeName("assistant")
public class CommunityAssistantActivity extends MagBaseActivity {

    /**
     * Request code that ties the picture picker's result back to onActivityResult.
     */
    private static final int CODE_PIC = 4098;

    @BindView(R.id.chat_main_recyclerView)
    RecyclerView chatMainRecyclerView;
    @BindView(R.id.chat_main_refresh)
    SwipeRefreshLayout chatMainRefresh;
    @BindView(R.id.chat_ll_bottom)
    View chatLLBottomV;
    @BindView(R.id.facelayout)
    FaceLayout facelayout;
    @BindView(R.id.mail_chat_et)
    EditText mailChatEt;
    @BindView(R.id.chat_bottom_send)
    TextView chatBottomSend;
    @BindView(R.id.chat_more)
    ImageView chatMoreV;
    @BindView(R.id.bottom_menu_layout)
    View bottomMenuLayoutV;
    @BindView(R.id.leftkeyboard)
    View leftkeyboardV;
    @BindView(R.id.leftlist)
    View leftlistV;
    @BindView(R.id.customlayout)
    CustomMenuView customlayoutV;
    @BindView(R.id.gv_ll)
    View gvLl;
    @BindView(R.id.menu_gv)
    GridView menuGv;
    @BindColor(R.color.grey_bg)
    int grey_bg;
    @BindColor(R.color.grey_light_deep)
    int grey_light_deep;
    @BindString(R.string.navigator_bg)
    String navigatorbgStr;

    String id;

    /**
     * True only for the service type; it decides whether the text bar can ever appear.
     */
    boolean canSend;

    /**
     * create_time of the newest message kept; the pull asks for the ones after it.
     */
    long lastTime;

    CommunityHistoryAdapter adapter;

    /**
     * True means the next face click opens the face panel; every path that hides the panel resets
     * it to true.
     */
    boolean isShowFace = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_assistant);
        id = getIntent().getStringExtra("id");
        canSend = Constants.SERVICE_CHAT_TYPE.equals(getIntent().getStringExtra("type"));
        setTitle(getIntent().getStringExtra("name"));
        getNavigator().setAction(R.drawable.navi_icon_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.communityInfo(getActivity()).assistantId(id).go();
            }
        });

        customlayoutV.setMenu(getIntent().getStringExtra("menu"));
        // The menu counts as present only if setMenu added child views for it.
        boolean hasMenu = customlayoutV.getChildCount() > 0;
        leftlistV.setVisibility(hasMenu ? View.VISIBLE : View.GONE);
        leftkeyboardV.setVisibility(canSend ? View.VISIBLE : View.GONE);
        bottomMenuLayoutV.setVisibility(hasMenu ? View.VISIBLE : View.GONE);
        // With a menu, the menu bar shows first even when sending is allowed, and the keyboard
        // icon then switches to the text bar. Without a menu and without sending, both bars stay
        // hidden.
        chatLLBottomV.setVisibility(canSend && !hasMenu ? View.VISIBLE : View.GONE);

        facelayout.bindContentView(mailChatEt);
        mailChatEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While there is text, the send button takes the place of the more icon.
                chatBottomSend.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                chatMoreV.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The grid holds a single entry, so onItemClick never needs the position.
        menuGv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[]{"图片"}));

        // Rows are sorted by create_time ascending, so the last row is the newest. With none kept,
        // lastTime stays 0 and the first pull sends 0.
        List<CommunityDbBean> kept = Ioc.get(DhDB.class).queryList(CommunityDbBean.class, "assistant_id = ? order by create_time asc", id);
        if (!kept.isEmpty()) {
            lastTime = kept.get(kept.size() - 1).create_time;
        }
        // The JSON round trip converts database beans into the adapter's bean type by matching
        // field names.
        adapter = new CommunityHistoryAdapter(this, JSON.parseArray(JSON.toJSONString(kept), CommunityHistoryBean.class));
        adapter.setMore(false);
        adapter.setOnItemClickListener(new CommunityHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ImageView voiceAnim, View view, String data, int p, int styleType) {
                // For styleType 5 the data is shown alone as a picture in PhotoPagerActivity;
                // other items with data are opened as links after API.fixUrl.
                if (styleType == 5) {
                    Intent intent = new Intent(getActivity(), PhotoPagerActivity.class);
                    intent.putExtra("pics", new String[]{data});
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(data)) {
                    UrlScheme.toUrl(getActivity(), API.fixUrl(data));
                }
            }
        });
        chatMainRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatMainRecyclerView.setAdapter(adapter);
        // Scrolls to the newest kept message before the network answers.
        moveToLast();
        chatMainRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pull();
            }
        });
        // Pulls once at start; later pulls come from pull-down and from successful sends.
        pull();
    }

    /**
     * Pulls the messages after lastTime, keeps them on the device and shows them.
     */
    private void pull() {
        Net net = Net.url(API.Chat.assistant);
        net.param("assistant_id", id);
        net.param("last_time", lastTime);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The spinner stops on every answer, before the early returns, so a failed or
                // empty pull does not leave it spinning.
                chatMainRefresh.setRefreshing(false);
                if (!result.success()) {
                    return;
                }
                List<CommunityDbBean> beans = SafeJsonUtil.parseList(result.getList(), CommunityDbBean.class);
                // When nothing is new, lastTime and the list stay as they were.
                if (beans.isEmpty()) {
                    return;
                }
                for (CommunityDbBean bean : beans) {
                    Ioc.get(DhDB.class).save(bean);
                }
                // The answer is taken to be oldest first: lastTime comes from its last element, so
                // the next pull starts after the newest message saved.
                lastTime = beans.get(beans.size() - 1).create_time;
                // Messages are saved and appended in the same order, so the screen lines up with
                // what the next opening loads from the database.
                adapter.addAll(JSON.parseArray(JSON.toJSONString(beans), CommunityHistoryBean.class));
                moveToLast();
            }
        });
    }

    /**
     * Sends to the service; its answer comes with the next pull.
     */
    private void sendMessage(String content, boolean isPic) {
        Net net = Net.url(API.Chat.serviceChat);
        if (isPic) {
            // is_pic is sent only for pictures, where content is the uploaded file's aid rather
            // than text.
            net.param("is_pic", true);
        }
        net.param("message", content);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // A successful send triggers a pull, so the sent message shows once the server
                    // lists it; it is never added locally.
                    pull();
                } else {
                    showToast("发送失败");
                }
            }
        });
    }

    private void moveToLast() {
        // Guards the empty list, where the last position would be -1.
        if (adapter.getItemCount() > 0) {
            chatMainRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * The input bar's menu icon shows the menu; the menu's keyboard icon shows the input bar.
     */
    @OnClick({R.id.chat_ll_bottom, R.id.bottom_menu_layout})
    void bottomLayoutClick(View v) {
        boolean toMenu = v == chatLLBottomV;
        // && binds before ||. A click on the text bar is ignored when the list icon is hidden
        // because there is no menu, and a click on the menu bar is ignored when sending is not
        // allowed.
        if (toMenu && leftlistV.getVisibility() != View.VISIBLE || !toMenu && !canSend) {
            return;
        }
        bottomMenuLayoutV.setVisibility(toMenu ? View.VISIBLE : View.GONE);
        chatLLBottomV.setVisibility(toMenu ? View.GONE : View.VISIBLE);
        // Switching bars also closes the face panel, picture grid and keyboard, and resets
        // isShowFace so the next face click opens the panel.
        facelayout.hide();
        isShowFace = true;
        gvLl.setVisibility(View.GONE);
        IUtil.hideSoftInput(mailChatEt);
    }

    @OnClick(R.id.chat_bottom_send)
    void onSendClick() {
        String content = mailChatEt.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            sendMessage(content, false);
            // The box is cleared right after the request goes out, before its answer arrives.
            mailChatEt.setText("");
        }
    }

    @OnClick(R.id.chat_more)
    void onChatMoreClick() {
        facelayout.hide();
        isShowFace = true;
        IUtil.hideSoftInput(mailChatEt);
        // The more icon toggles the picture grid after closing the face panel and the keyboard.
        gvLl.setVisibility(gvLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnItemClick(R.id.menu_gv)
    void onItemClick(int position) {
        gvLl.setVisibility(View.GONE);
        Intent it = new Intent(this, PicPickAlbumActivity.class);
        it.putExtra("single", true);
        it.putExtra("iscamera", 1);
        // Asks for one picture; the answer comes back in onActivityResult under CODE_PIC.
        startActivityForResult(it, CODE_PIC);
    }

    @OnClick(R.id.chat_face)
    void onFaceClick() {
        gvLl.setVisibility(View.GONE);
        if (isShowFace) {
            facelayout.show();
            IUtil.hideSoftInput(mailChatEt);
        } else {
            facelayout.hide();
            IUtil.showSoftInput(mailChatEt);
        }
        isShowFace = !isShowFace;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted picker result that carries data goes on; cancelling does nothing.
        if (resultCode != RESULT_OK || requestCode != CODE_PIC || data == null) {
            return;
        }
        RichContent.Pic pic = new RichContent.Pic();
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                // Sending waits for the upload, since the message carries the upload's aid.
                sendMessage(pic.aid, true);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                showToast("图片上传失败");
            }
        });
        pic.isUpload = false;
        // The picker's result is a JSON array as text; only its first element is used, which
        // matches the single-pick request.
        pic.url = JSONArray.parseArray(data.getStringExtra("result")).getString(0);
        Ioc.get(FileUploader.class).uploadPic(pic);
    }
}
