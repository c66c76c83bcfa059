/*
 * Shows a topic's newest content as a paged list with an empty-state message. The adapter fetches
 * pages with the topic_id argument. Its data builder tags each item whose style_type is "pintu"
 * with _type "pintu" and parses the list into ShowItem beans. An empty-state block is added as a
 * hidden list header; the success callback shows it only for page 1, when the load fails or
 * returns no items. The first load is started last, after the callback is registered.
 */
package net.duohuo.magappx.circle.show.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class ShowTopicNewFragment extends TabFragment {


	/**
	 * Bound by ButterKnife in onCreateView, so it is only usable after the view exists.
	 */
	@BindView(R.id.listview)
	MagListView listView;

	DataPageAdapter adapter;

	View emptyView;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.include_listview, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Refresh is allowed unless the caller passes refreshable=false.
		listView.isRefreshAble(this.getArguments().getBoolean("refreshable", true));
		adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/circle/v1/show/contentTopicNewv2", "show_item") {
			@Override
			public void refresh() {
				super.refresh();
			}
		};
		adapter.param("topic_id", this.getArguments().getString("topic_id"));
		adapter.setDataBuilder(new DataPage.DataBuilder() {

			// 这里就能拿到返回结果了
			@Override
			public List buildList(Result result, int page) {
				// A failed result, a missing "list" or an empty list all yield null rather than an
				// empty list.
				if (result.success()) {
					JSONArray jsonArray = result.json().getJSONArray("list");
					if (jsonArray != null && jsonArray.size() > 0) {
						for(int i = 0;i < jsonArray.size();i++){
							JSONObject showItemJo = (JSONObject) jsonArray.getJSONObject(i);
							// The null check lets items without a style_type pass untouched
							// instead of throwing.
							if(showItemJo.getString("style_type") != null && showItemJo.getString("style_type").equals("pintu")){
								showItemJo.put("_type", "pintu");
							}
						}
						// Re-serialized after tagging, so the added _type keys are part of what
						// gets parsed into beans.
						String array = jsonArray.toJSONString();

						return TypeBean.parseList(array, ShowItem.class);
					}
				}
				return null;
			}

		});
		listView.setAdapter(adapter);


		LayoutInflater in = LayoutInflater.from(getActivity());
		// The empty state lives in a list header rather than replacing the list, so
		// pull-to-refresh still works while it shows.
		View top = in.inflate(R.layout.list_empty_view, null);
		emptyView = (LinearLayout) top.findViewById(R.id.emptylayout);

		ImageView img = (ImageView) emptyView.findViewById(R.id.list_empty_image);
		TextView tv = (TextView) emptyView.findViewById(R.id.list_empty_text);

		img.setImageResource(R.drawable.list_empty_img);
		tv.setText("还没有内容哦~");

		// Hidden until the first page result decides whether it is needed.
		emptyView.setVisibility(View.GONE);

		listView.addHeaderView(top);

		adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {

			@Override
			public void onLoadSuccess(Task task, int page) {
				if (task.getResult().success()) {
					// Only page 1 decides; an empty later page keeps the already loaded items and
					// does not show the message.
					if (page == 1) {
						if (task.getResult().getList() == null || task.getResult().getList().size() == 0) {
							emptyView.setVisibility(View.VISIBLE);
						} else {
							emptyView.setVisibility(View.GONE);
						}
					}
				} else {
					if (page == 1) {
						emptyView.setVisibility(View.VISIBLE);
					}
				}

			}
		});
		// Started after the success callback is attached, so the first page's result reaches it.
		adapter.refresh();
		listView.setAutoLoad();
	}

	@Override
	public DataPageAdapter getAdapter() {
		return adapter;
	}
}
