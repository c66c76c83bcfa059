/*
 * Builds the messages list from one ConversationWrapperManager, which the fragment and the
 * ConversationAdapter share. It holds IM conversations read from the AlichatHelper IM core and
 * assistant and notify entries from the userNotifyIndex endpoint. setStatus fetches the server
 * part, adds entries that are not yet present, toggles the footer rows and updates the activity's
 * unread view. inintChatConversation replaces the IM part. Both run after setup, on resume and on
 * refresh; pull-to-refresh runs only setStatus, reporting the outcome. A tap on a row opens the
 * matching screen according to the conversation type. EventBus listeners reload IM conversations
 * on login and empty the manager when the user changes or logs out.
 */
package net.duohuo.magappx.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.mobileim.conversation.YWConversation;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.activity.NotifyActivity;
import net.duohuo.magappx.chat.activity.PushRecordActivity;
import net.duohuo.magappx.chat.adapter.ConversationAdapter;
import net.duohuo.magappx.chat.bean.ConversationWrapper;
import net.duohuo.magappx.chat.bean.ConversationWrapperManager;
import net.duohuo.magappx.chat.bean.NotifyConversation;
import net.duohuo.magappx.chat.bean.ServiceStateBean;
import net.duohuo.magappx.chat.view.ListSlideView;
import net.duohuo.magappx.common.util.Constants;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.openimui.AlichatHelper;
import net.duohuo.magappx.openimui.chat.ChatView;

/**
 * Messages tab. It lists the IM's conversations of the signed-in user, service assistant and
 * notification conversations, and the footer offers push records and site letters.
 */
public class ConversationFragment extends TabFragment {
    /**
     * The adapter reads its rows from conversationWrapperManager, so changes to the manager show
     * only after a notify call.
     */
    private ConversationAdapter conversationAdapter;
    @BindView(R.id.list)
    ListSlideView listView;
    /**
     * Inflated in onActivityCreated, which must happen before setStatus reads it, because every
     * server response toggles rows inside it.
     */
    View footView;
    EditText editV;
    ConversationWrapperManager conversationWrapperManager = new ConversationWrapperManager();
    boolean isSearch = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coversation, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The footer is built before the first setStatus call, which sets its rows' visibility.
        footView = LayoutInflater.from(getContext()).inflate(R.layout.conversation_foot_view, null);
        footView.findViewById(R.id.push_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PushRecordActivity.class);
                startActivity(intent);
            }
        });
        footView.findViewById(R.id.message_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.onSiteLetter(getActivity()).go();
            }
        });
        // This blank header shifts every row position by the header count, which the click handler
        // subtracts.
        View blank = LayoutInflater.from(getContext()).inflate(R.layout.data_view_blank, null);
        listView.addHeaderView(blank);
        listView.addFooterView(footView);
        conversationAdapter = new ConversationAdapter(getActivity(), conversationWrapperManager, listView);
        listView.setAdapter(conversationAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on header and footer rows are ignored. Taps on the footer would ask the adapter for an
                // index past its items.
                if (position >= listView.getHeaderViewsCount() && position < listView.getCount() - listView.getFooterViewsCount()) {
                    // Subtracting the header count turns a list position into an adapter index.
                    // For example, with one header, position 3 maps to item 2.
                    ConversationWrapper conversationWrapper = conversationAdapter.getItem(position - listView.getHeaderViewsCount());
                    // conversation type 2: service assistant, 1: notification, 0: IM conversation
                    if (conversationWrapper.getConversationType() == 0) {
                        YWConversation conversation = conversationWrapper.getConversation();
                        // The conversation is marked read and the list redrawn before the chat
                        // opens, so its unread count is already cleared on return.
                        AlichatHelper.getInstance().getImCore().getConversationService().markReaded(conversation);
                        conversationAdapter.superNotifyDataSetChanged();
                        Intent it = new Intent(getActivity(), ChatView.class);
                        it.putExtra("id", conversationWrapper.getChatId());
                        it.putExtra("group", conversationWrapper.isGroup());
                        it.putExtra("name", conversationWrapper.getName());
                        startActivity(it);
                    } else if (conversationWrapper.getConversationType() == 2) {
                        ServiceStateBean serviceStateBean = conversationWrapper.getStateBean();
                        // A missing menu is replaced with an empty JSON array on the bean before
                        // it is passed on.
                        if (serviceStateBean.getMenu() == null) {
                            serviceStateBean.setMenu("[]");
                        }
                        // Only the SERVICE_CHAT_TYPE type is forwarded as-is; every other
                        // assistant type is opened with type "-1".
                        if (Constants.SERVICE_CHAT_TYPE.equals(serviceStateBean.getType())) {
                            UrlSchemeProxy.assistant(getActivity()).name(serviceStateBean.getName()).menu(serviceStateBean.getMenu()).id(serviceStateBean.getId()).type(serviceStateBean.getType()).go();
                        } else {
                            UrlSchemeProxy.assistant(getActivity()).name(serviceStateBean.getName()).menu(serviceStateBean.getMenu()).id(serviceStateBean.getId()).type("-1").go();
                        }
                    } else if (conversationWrapper.getConversationType() == 1) {
                        final NotifyConversation notifyConversation = conversationWrapper.getNotifyConversation();
                        // The count reset, the DhDB save and the navigation all happen inside the
                        // login callback.
                        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                // The zeroed count is saved to DhDB, so the cleared badge stays
                                // cleared when the list is rebuilt.
                                notifyConversation.setCount(0);
                                Ioc.get(DhDB.class).save(notifyConversation);
                                conversationAdapter.superNotifyDataSetChanged();
                                // The notify code "chat" opens the chat-apply page; other codes
                                // open NotifyActivity with that code and name.
                                if ("chat".equals(notifyConversation.getCode())) {
                                    UrlSchemeProxy.chatApply(getActivity()).go();
                                } else {
                                    Intent it = new Intent(getActivity(), NotifyActivity.class);
                                    it.putExtra("code", notifyConversation.getCode());
                                    it.putExtra("title", notifyConversation.getName());
                                    startActivity(it);
                                }
                            }
                        });
                    }
                }
            }
        });

        // IM conversations are loaded right away; the server entries follow from setStatus.
        inintChatConversation();

        listView.setOnRefreshListener(new ListSlideView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passing true makes the response end the pull-to-refresh with a success or
                // failure message.
                setStatus(true);
            }
        });

        // The first load shows no refresh result.
        setStatus(false);
        // A login reloads only the IM conversations; the server entries come from the next
        // setStatus.
        Ioc.get(EventBus.class).registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                inintChatConversation();
                return super.doInUI(event);
            }
        });
        Ioc.get(EventBus.class).registerListener("user_change_or_logout", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // clearAll empties every kind of entry in the manager, not only the IM
                // conversations.
                conversationWrapperManager.clearAll();
                conversationAdapter.notifyDataSetChanged();
                return super.doInUI(event);
            }
        });
    }

    private void setStatus(final boolean isRefresh) {
        Net net = Net.url("https://app.example/mag/user/v3/UserNotify/userNotifyIndex");
        // The request runs without a progress dialog, since it also runs on every resume and
        // refresh.
        net.showProgress(false);
        net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            JSONArray array = SafeJsonUtil.getJSONArray(result.getData(), "assistantList");
                            for (int index = 0; index < array.size(); index++) {
                                // Existing entries are kept, so repeated loads on resume or
                                // refresh do not add duplicates.
                                conversationWrapperManager.addServiceStateBeanIfNotExist(array.getJSONObject(index));
                            }
                            JSONArray notifyArray = SafeJsonUtil.getJSONArray(result.getData(), "notifyList");
                            for (int index = 0; index < notifyArray.size(); index++) {
                                conversationWrapperManager.addNotifyConversationIfNotExist(notifyArray.getJSONObject(index));
                            }
                            // An open_push of 1 shows the push row. An open_letter of 1 shows both
                            // the divider and the site-letter row, and has_letter controls the
                            // dot.
                            footView.findViewById(R.id.push_layout).setVisibility(SafeJsonUtil.getInteger(result.getData(), "open_push")==1 ? View.VISIBLE : View.GONE);
                            footView.findViewById(R.id.botom_line).setVisibility(SafeJsonUtil.getInteger(result.getData(), "open_letter")==1 ? View.VISIBLE : View.GONE);
                            footView.findViewById(R.id.message_layout).setVisibility(SafeJsonUtil.getInteger(result.getData(), "open_letter")==1 ? View.VISIBLE : View.GONE);
                            footView.findViewById(R.id.dot).setVisibility(SafeJsonUtil.getBoolean(result.getData(), "has_letter") ? View.VISIBLE : View.GONE);
                            conversationAdapter.notifyDataSetChanged();
                            // The response can arrive after the fragment has left its activity, so
                            // the activity is checked first; it must be an IndexTabActivity.
                            if (getActivity() != null) {
                                ((IndexTabActivity) getActivity()).setUnreadView();
                            }
                            if (isRefresh) {
                                listView.onTopBack(true, "刷新完成");
                            }
                        } else {
                            // A failed response only reports on the refresh path; the list keeps
                            // its current entries.
                            if (isRefresh) {
                                listView.onTopBack(false, "刷新失败");
                            }
                        }
                    }
                });
    }

    /**
     * Lists the IM's conversations of the signed-in user in place of those listed before; a guest
     * has none.
     */
    public void inintChatConversation() {
        // A guest returns here and leaves the manager's current IM entries as they are.
        if (!UserApi.checkLogin()) {
            return;
        }
        conversationWrapperManager.setChatConversations(AlichatHelper.getInstance().getImCore().getConversationService().getConversationList());
        conversationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads both the server entries and the IM conversations, so returning from
        // a chat shows fresh counts.
        setStatus(false);
        inintChatConversation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void refresh() {
        super.refresh();
        // The tab's refresh reloads the same two sources as onResume, with no refresh message.
        setStatus(false);
        inintChatConversation();
    }


}
