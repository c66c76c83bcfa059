/*
 * Shows a group's managers as a paged list, with a header row for the group owner and a manager
 * count, and a footer that opens the add-manager screen. The adapter loads pages from a server
 * endpoint for this group. When the first page loads successfully, the header is filled from its
 * "masterUser" object, or the owner rows are hidden if that object is absent. The count label then
 * follows the adapter's item count whenever the data set changes. While resumed, the activity
 * listens on the event bus for "add_group_manager" and reloads the list, and it stops listening in
 * onStop.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.GroupSetManagerDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class SetManagerActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;
    /**
     * Inflated in onCreate and kept here so the load callback can fill the owner fields once page
     * 1 arrives.
     */
    View headV;
    DataPageAdapter adapter;
    @Extra
    String groupId;
    @Inject
    EventBus bus;
    @Extra
    String longGroupId;
    /**
     * Written from two places: the server's manager_count on the first load, and the adapter's
     * item count on every data change.
     */
    TextView managerV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_manager);
        headV = LayoutInflater.from(getActivity()).inflate(R.layout.header_set_manager, null);
        managerV = (TextView) headV.findViewById(R.id.manager);
        listView.addHeaderView(headV);
        setTitle("管理员设置");
        adapter = new DataPageAdapter(getActivity(),
                "https://app.example/mag/easemob/ChatGroups/getGroupsManagerInfo",
                GroupMemberBean.class, GroupSetManagerDataView.class);
        // The group id goes to the endpoint as the "id" request parameter.
        adapter.param("id", groupId);
        adapter.set("group_id", groupId);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only page 1 carries the owner data, so later pages skip this block, and a failed
                // load leaves the header as inflated.
                if (page == 1 && task.getResult().success()) {
                    final JSONObject headJo =
                            task.getResult().json().getJSONObject("masterUser");
                    if (headJo != null) {
                        FrescoImageView head = (FrescoImageView) headV.findViewById(R.id.head);
                        FrescoImageView headTag =
                                (FrescoImageView) headV.findViewById(R.id.head_tag);
                        // A corner radius of 5dp, converted to pixels for the current screen
                        // density.
                        head.asCircle(IUtil.dip2px(getActivity(), 5.0F));
                        head.loadView(headJo.getString("head"), R.color.image_def, true);
                        // The certification badge shows only when cert_pic_url is non-empty; a
                        // missing or empty value hides it.
                        if (TextUtils.isEmpty(headJo.getString("cert_pic_url"))) {
                            headTag.setVisibility(View.GONE);
                        } else {
                            headTag.setVisibility(View.VISIBLE);
                            headTag.loadView(headJo.getString("cert_pic_url"), R.color.image_def);
                        }
                        TextView nameV = (TextView) headV.findViewById(R.id.name);
                        nameV.setText(headJo.getString("name"));
                        // For example, a manager_count of 3 gives "管理员（3/10)"; the 10 matches the
                        // limit the footer enforces.
                        managerV.setText("管理员（" + task.getResult().json().getString("manager_count")
                                + "/10)");
                        // The owner's id is read at click time from the captured JSON, which opens
                        // that user's home page.
                        headV.findViewById(R.id.masterlayout).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlSchemeProxy.userHome(getActivity()).userId(headJo.getString("user_id")).go();
                            }
                        });
                    } else {
                        // Without an owner object, both the owner label and the owner row are
                        // hidden, and managerV keeps its layout text until the data set observer
                        // writes to it.
                        headV.findViewById(R.id.master).setVisibility(View.GONE);
                        headV.findViewById(R.id.masterlayout).setVisibility(View.GONE);
                    }
                }
            }
        });
        // Starts loading page 1, so the success callback must already be registered or the header
        // would never be filled.
        adapter.next();
        listView.setAdapter(adapter);
        // Replaces the server's count with the number of rows the adapter holds, so the label
        // stays current after each refresh.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                managerV.setText(
                        "管理员（" + adapter.getCount() + "/10)");
            }
        });
        View view = LayoutInflater.from(this).inflate(R.layout.footer_set_manager_add, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fewer than 10 rows opens the add screen with both ids; at 10 or more it shows
                // the "at most 10 managers" toast instead.
                if (adapter.getCount() < 10) {
                    Intent it = new Intent(getActivity(), AddGroupManagerActivity.class);
                    it.putExtra("longGroupId", longGroupId);
                    it.putExtra("groupId", groupId);
                    startActivity(it);
                } else {
                    showToast("最多添加10个管理员");
                }
            }
        });
        listView.addFooterView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The event name together with the simple class name identifies this listener, which lets
        // onStop remove exactly this registration; it is registered again on every resume.
        bus.registerListener("add_group_manager", getClass().getSimpleName(),
                new OnEventListener() {
                    @Override
                    public boolean doInUI(Event event) {
                        // Reloads the list from page 1, which also fires the data set observer and
                        // updates the count label.
                        adapter.refresh();
                        return super.doInUI(event);
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("add_group_manager", getClass().getSimpleName());
    }

}
