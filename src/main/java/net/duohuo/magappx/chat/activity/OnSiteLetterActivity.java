/*
 * Shows the user's letter conversations from userMsgList in the notice row layout. It reuses
 * NotifyDataView for display and changes only what a tap does; the screen is reachable under the
 * "onSiteLetter" scheme name.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.dataview.NotifyDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The user's site letter conversations; one opens its letters with that user ("uid", "name").
 */
@SchemeName("onSiteLetter")
public class OnSiteLetterActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("站内信");
        // LetterView takes the place of NotifyDataView as the row class, so rows look like notices
        // but open a chat.
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.userMsgList, JSONObject.class, LetterView.class);
        adapter.next();
        ((MagListView) findViewById(R.id.listview)).setAdapter(adapter);
    }

    /** A conversation row: the other user, the last letter and its time. */
    public static class LetterView extends NotifyDataView {

        public LetterView(Context context) {
            super(context);
        }

        @Override
        protected void onItemClick(JSONObject data) {
            // uid and name are read from the row's JSON; fastjson's getString gives null for a
            // missing field, and that null is passed on to the builder.
            UrlSchemeProxy.letterChat(context).uid(data.getString("uid")).name(data.getString("name")).go();
        }
    }
}
