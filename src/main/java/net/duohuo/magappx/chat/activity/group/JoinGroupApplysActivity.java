/*
 * Lists the pending requests to join one group. groupId is passed as the id parameter of a paged
 * DataPageAdapter whose rows are JoinGroupApplyDataView items. The screen reuses the
 * manager-setting layout. It inflates the empty box from its ViewStub to show a placeholder image
 * and text when there are no requests.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupApplyBean;
import net.duohuo.magappx.chat.dataview.JoinGroupApplyDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("groupchatapplylist")
public class JoinGroupApplysActivity extends MagBaseActivity {
	DataPageAdapter adapter;
	@BindView(R.id.listview)
	MagListView listV;
	@Extra
	String groupId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_manager);
		setTitle("入群申请");

		adapter = new DataPageAdapter(getActivity(),
				"https://app.example/mag/easemob/ChatGroups/pageApplyJoinMember", GroupApplyBean.class,
				JoinGroupApplyDataView.class);
		// The id parameter is set before next, so the first page requested is already limited to
		// this group.
		adapter.param("id", groupId);
		adapter.next();
		listV.setAdapter(adapter);

		ViewStub stub = (ViewStub) findViewById(R.id.empty_box);
		View view = stub.inflate();
		ImageView imageView = (ImageView) view.findViewById(R.id.list_empty_image);
		TextView textView = (TextView) view.findViewById(R.id.list_empty_text);
		imageView.setImageResource(R.drawable.chat);
		textView.setText("暂无入群申请");
		listV.setEmptyView(view);

	}
}
