/*
 * Shows a paged list from API.Chat.listFriend; each entry is parsed into ChatApplicationBean and
 * drawn by ChatApplicationDataView.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.ChatApplicationBean;
import net.duohuo.magappx.chat.dataview.ChatApplicationDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The chat requests the user received, to agree to or delete.
 */
@SchemeName("chatApply")
public class ChatApplyActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("聊天申请");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.listFriend, ChatApplicationBean.class, ChatApplicationDataView.class);
        // next() asks for the first page while the screen is being created.
        adapter.next();
        ((MagListView) findViewById(R.id.listview)).setAdapter(adapter);
    }
}
