/*
 * Lists the users blocked in a chat group through a paged DataPageAdapter. The group id, two
 * manager flags and an id come from plain intent extras. The group id is sent as the request
 * parameter, and all four values are stored on the adapter with set. The title shows a count from
 * two sources: the adapter's item count on each data change, and the server's members_number after
 * page 1 loads successfully.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupBlackBean;
import net.duohuo.magappx.chat.dataview.BlackListDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("groupBlack")
public class GroupBlackListActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {
	@BindView(R.id.group_black_list_lv)
	MagListView groupBlackListLv;

	boolean isManager;
	String group_id;
	String id;
	boolean is_master;
	private DataPageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_black_list);
		initAdapter();
	}

	private void initAdapter() {
		Intent intent = getIntent();
		group_id = intent.getStringExtra("groupId");
		// A missing extra defaults to false for both flags and to null for the string fields.
		isManager = intent.getBooleanExtra("isManager", false);
		is_master = intent.getBooleanExtra("is_master", false);
		id = intent.getStringExtra("id");
		adapter = new DataPageAdapter(GroupBlackListActivity.this, "https://app.example/mag/easemob/ChatGroups/listChatGroupBlocksUserv2", GroupBlackBean.class, BlackListDataView.class);
		adapter.param("groupid", group_id);
		adapter.cache();
		adapter.set("group_id", group_id);
		adapter.set("isManager", isManager);
		adapter.set("is_master", is_master);
		adapter.set("id", id);
		adapter.addOnLoadSuccessCallBack(this);
		// next() requests the first page; the list is attached to the adapter right after.
		adapter.next();
		groupBlackListLv.setAdapter(adapter);
		// The empty box is a ViewStub inflated once here. setEmptyView lets the list show it
		// whenever the adapter reports no rows.
		ViewStub viewStub = (ViewStub) findViewById(R.id.empty_box);
		View emptyView = viewStub.inflate();

		ImageView imageView = (ImageView) emptyView.findViewById(R.id.list_empty_image);
		TextView textView = (TextView) emptyView.findViewById(R.id.list_empty_text);
		imageView.setImageResource(R.drawable.blacklist);
		textView.setText("暂无禁言用户");
		groupBlackListLv.setEmptyView(emptyView);
		// Whenever data changes, the title is rewritten with adapter.getCount(). So the page-1
		// server total and this count replace each other, and whichever callback runs last decides
		// the shown number.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				super.onChanged();
				getNavigator().setTitle("小黑屋(" + adapter.getCount() + ")");
			}
		});
	}

	@Override
	public void onLoadSuccess(Task task, int page) {
		// Only page 1 takes the server total, so loading later pages does not reset the title from
		// the response.
		if (task.getResult().success() && page == 1) {
			// The cast expects members_number to be an Integer. A missing value throws
			// NullPointerException on unboxing, and any other type throws ClassCastException.
			int number = (Integer) task.getResult().get("members_number");
			getNavigator().setTitle("小黑屋(" + number + ")");
		}
	}
}
