/*
 * Lists a group's members, with a search box and an entry leading to the group's blacklist.
 * onCreate runs initView first. initView builds both headers and reads the group id and role flags
 * from the intent. initAdapter runs next and builds the paged member request from those values.
 * Typing only stores a keyword; the search key reloads the list and shows or hides the no-result
 * view. Clearing the box restores the full list. The first successful page puts the member count
 * into the title.
 */
package net.duohuo.magappx.openimui.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.activity.group.GroupBlackListActivity;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.GroupMemberDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 群成员
 */
public class GroupListInfoActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    /**
     * Set from the intent at the end of initView; read by initAdapter and by the blacklist click
     * handler.
     */
    String group_id;

    boolean isManager;
    boolean is_master;
    String id;

    @BindView(R.id.listview)
    MagListView groupMemberLv;

    private DataPageAdapter adapter;

    @BindView(R.id.toast)
    TextView toast;
    EditText searchV;

    View blackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        initView();
        // initAdapter must follow initView, because the adapter's group id and role flags come
        // from fields that initView fills from the intent.
        initAdapter();
    }

    private void initView() {

        // The no-result view stays hidden until a search comes back empty.
        toast.setVisibility(View.GONE);

        View searchHeadV = LayoutInflater.from(getActivity()).inflate(R.layout.header_add_manager_search, null);

        searchV = (EditText) searchHeadV.findViewById(R.id.short_search_edit);
        searchV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty keyword is only stored as a request parameter; the list does not
                // reload until the search action fires.
                if (searchV.getText().toString().length() > 0) {
                    adapter.param("keywords", searchV.getText().toString());
                } else {
                    // Clearing the box removes the keyword, shows the blacklist entry again and
                    // reloads the unfiltered member list.
                    adapter.param("keywords", null);
                    blackLayout.setVisibility(View.VISIBLE);
                    adapter.refresh();
                }
            }
        });
        searchV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // The blacklist entry is hidden while the list shows search results.
                        blackLayout.setVisibility(View.GONE);
                        adapter.refresh();
                        // A callback is added on each search action. After a successful load it
                        // shows the toast view when the returned list is null or empty, and hides
                        // it otherwise.
                        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                            @Override
                            public void onLoadSuccess(Task task, int page) {
                                if (task.getResult().success()) {
                                    if (task.getResult().getList() != null && task.getResult().getList().size() > 0) {
                                        toast.setVisibility(View.GONE);
                                    } else {
                                        toast.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
                // Returning false leaves the action to the editor's default handling.
                return false;
            }
        });
        groupMemberLv.addHeader(searchHeadV);

        View view = LayoutInflater.from(this).inflate(R.layout.include_black_header, null);

        blackLayout = view.findViewById(R.id.black_list_layout);
        // The fields are read when the entry is clicked, so the intent values that initView reads
        // further down are the ones passed on.
        view.findViewById(R.id.black_list_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.setClass(getActivity(), GroupBlackListActivity.class);
                it.putExtra("groupId", group_id);
                it.putExtra("isManager", isManager);
                it.putExtra("is_master", is_master);
                it.putExtra("id", id);
                startActivity(it);
            }
        });
        groupMemberLv.addHeaderView(view);

        // The title shows zero members until the first page reports the real count.
        getNavigator().setTitle("成员(" + 0 + ")");


        Intent it = getIntent();
        group_id = it.getStringExtra("groupId");
        isManager = it.getBooleanExtra("isManager", false);
        is_master = it.getBooleanExtra("is_master", false);
        id = it.getStringExtra("id");
    }

    private void initAdapter() {

        adapter = new DataPageAdapter(this, "https://app.example/mag/easemob/ChatGroups/pageChatGroupUserv2", GroupMemberBean.class, GroupMemberDataView.class);
        // The group id is sent as the groupid request parameter. The values passed to set are kept
        // on the adapter under their own keys.
        adapter.param("groupid", group_id);

        adapter.set("group_id", group_id);
        adapter.set("isManager", isManager);
        adapter.set("is_master", is_master);
        adapter.set("id", id);
        adapter.cache();

        // Registered before next, so the result of the first page reaches onLoadSuccess.
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        groupMemberLv.setAdapter(adapter);
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // Only page 1 sets the title, so later pages leave it unchanged. members_number must be an
        // Integer in the result, or the cast throws.
        if (task.getResult().success() && page == 1) {
            int number = (Integer) task.getResult().get("members_number");
            getNavigator().setTitle("成员(" + number + ")");
        }
    }

}
