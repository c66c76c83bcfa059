/*
 * Lists a topic's posts. onCreateView only inflates the list. onActivityCreated sets "topic_id"
 * from the arguments, adds a hidden empty notice as a list header and hooks the page-1 result to
 * it. It then refreshes and turns on auto-loading. Unlike the nearby list, loading starts at once
 * with no location step. getAdapter exposes the adapter to TabFragment.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The newest posts of a topic ("topic_id") as a page of its own, paged from contentTopicNew.
 */
@FragmentSchemeName("topicContentList")
public class ShowTopicContentFragment extends TabFragment {

    MagListView listView;
    DataPageAdapter adapter;
    View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, null);
        listView = (MagListView) view.findViewById(R.id.listview);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // "refreshable" defaults to true when absent. The arguments Bundle itself must be set, or
        // this throws.
        listView.isRefreshAble(getArguments().getBoolean("refreshable", true));
        adapter = new DataPageAdapter(getActivity(), API.Show.contentTopicNew, "show_item");
        adapter.param("topic_id", getArguments().getString("topic_id"));
        listView.setAdapter(adapter);

        // The notice is a header row, not the list's empty view, and stays GONE until the first
        // page has answered.
        View top = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty_view, null);
        emptyView = top.findViewById(R.id.emptylayout);
        ((ImageView) emptyView.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.list_empty_img);
        ((TextView) emptyView.findViewById(R.id.list_empty_text)).setText("还没有内容哦~");
        emptyView.setVisibility(View.GONE);
        listView.addHeaderView(top);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if (page == 1) {
                    // Only page 1 decides: a failure, a null list or zero rows shows the notice. A
                    // non-empty first page after an earlier empty one hides it again.
                    boolean empty = !task.getResult().success() || task.getResult().getList() == null || task.getResult().getList().size() == 0;
                    emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                }
            }
        });
        // The success callback is registered before this refresh, so the first page's result
        // already reaches it.
        adapter.refresh();
        listView.setAutoLoad();
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }
}
