/*
 * Searches users through userSearch and lists them with FansShowDataView. Nothing loads on open:
 * the list fills only when the button beside the box is pressed with text in it, and each search
 * replaces the previous results through refresh. Typing toggles the clear icon and the button
 * label. After every load, the empty view shows if nothing came back.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.FansData;
import net.duohuo.magappx.chat.dataview.FansShowDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Finds users by a keyword; the button beside the box searches, or closes the screen while the box
 * is empty.
 */
@SchemeName("usersearch")
public class SearchPeopleActivity extends MagBaseActivity {

    @BindView(R.id.friend_search_edit)
    EditText friendSearchEdit;
    @BindView(R.id.friend_search_cancel)
    TextView friendSearchCancel;
    @BindView(R.id.search_listView)
    MagListView searchListView;
    @BindView(R.id.list_empty_text)
    TextView listEmptyText;
    @BindView(R.id.listview_empty)
    RelativeLayout listviewEmpty;
    @BindView(R.id.search_clear)
    View searchClearV;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_people);
        setTitle("找人");
        adapter = new DataPageAdapter(this, API.Chat.userSearch, FansData.class, FansShowDataView.class);
        // This runs after every page load, so the empty view follows the latest result; an empty
        // search after a full one makes it visible again.
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                listviewEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        searchListView.setAdapter(adapter);
    }

    @OnTextChanged(R.id.friend_search_edit)
    void onTextChanged() {
        // This is called on every edit, including the one onClear makes, so clearing the box also
        // hides the clear icon and turns the button label back to cancel.
        boolean empty = TextUtils.isEmpty(friendSearchEdit.getText());
        searchClearV.setVisibility(empty ? View.GONE : View.VISIBLE);
        friendSearchCancel.setText(empty ? "取消" : "搜索");
    }

    @OnClick(R.id.friend_search_cancel)
    void onSearchClick() {
        String keyword = friendSearchEdit.getText().toString();
        // With an empty box the same button acts as cancel, so an empty keyword is never sent.
        if (TextUtils.isEmpty(keyword)) {
            onCancelClick();
            return;
        }
        IUtil.hideSoftInput(friendSearchEdit);
        // The new keyword replaces the previous one before refresh reloads the list with it.
        adapter.param("keyword", keyword);
        adapter.refresh();
    }

    @OnClick(R.id.search_clear)
    void onClear(View v) {
        friendSearchEdit.setText("");
    }

    /**
     * Also reached from onSearchClick when the box is empty; the soft keyboard tied to the box is
     * hidden before the screen closes.
     */
    @OnClick(R.id.icon_navi_back)
    void onCancelClick() {
        IUtil.hideSoftInput(friendSearchEdit);
        finish();
    }
}
