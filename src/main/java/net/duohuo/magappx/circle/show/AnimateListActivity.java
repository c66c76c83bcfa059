/*
 * Shows a topic's activity ranking: a paged, cached list of users for the topic id passed as an
 * extra, with a header view for the topic's initiator. The activity registers itself as the
 * adapter's load callback. After the first page loads successfully, it reads the initiator fields
 * from that response and hands them to the header.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.AnimateDataView;
import net.duohuo.magappx.circle.show.dataview.AnimateHeadDataView;
import net.duohuo.magappx.circle.show.model.AnimateItem;
import net.duohuo.magappx.circle.show.model.InitiatorItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 	活跃榜
 */
@SchemeName("animateList")
public class AnimateListActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack{
	
	/**
	 * Sent as the topic_id parameter of the list request.
	 */
	@Extra
	String topicId;
	
	@BindView(R.id.listview)
	MagListView listview;
	
	private DataPageAdapter adapter;
	
	AnimateHeadDataView headDataView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		setTitle("话题活跃榜");
		
		adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/circle/v1/Show/pageTopicUserList",AnimateItem.class,AnimateDataView.class);
		adapter.cache();
		adapter.param("topic_id", topicId);
		listview.setBackgroundResource(R.color.white);
		adapter.addOnLoadSuccessCallBack(this);
		listview.setAdapter(adapter);
		adapter.next();
		headDataView = new AnimateHeadDataView(this);
		listview.addHeaderView(headDataView.getRootView());
	}

	@Override
	public void onLoadSuccess(Task task, int page) {
		// Only page 1 supplies header data, so later pages and failed loads leave the header as it
		// is.
		if(page == 1&&task.getResult()!=null&&task.getResult().success()){
			JSONObject object = SafeJsonUtil.getJSONObject(task.getResult().json(), "initiator");
			InitiatorItem initiatorItem = SafeJsonUtil.parseBean(object, InitiatorItem.class);
			Integer initiatorExist = SafeJsonUtil.getInteger(task.getResult().json(), "initiator_exist");
			// The header gets the parsed initiator only when initiator_exist equals 1. Any other
			// value, such as 0, passes null.
			headDataView.setData(1 != initiatorExist ? null : initiatorItem);
		}
	}
	
}
