/*
 * Lists a circle's nearby posts. onCreateView only inflates the list. onActivityCreated builds the
 * adapter with "circle_id", adds a header that holds a hidden empty notice, hooks the page-1
 * result to that notice and then asks LocationCmp for a location. No refresh runs until the
 * location callback has set "lng" and "lat", so the list stays unloaded until a location answer
 * comes back. getAdapter hands the same adapter to TabFragment callers.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.util.LocationCmp;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The circle's posts near the user (the "nearby" category of the circle home), paged from
 * userNearActivityPage around the place located when the page opens; without a fix "lng" and
 * "lat" go empty.
 */
public class ShowNearByFragment extends TabFragment {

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
        // "refreshable" defaults to true when the argument is absent. getArguments() must have
        // been set by whoever created the fragment, or this line throws.
        listView.isRefreshAble(getArguments().getBoolean("refreshable", true));
        adapter = new DataPageAdapter(getActivity(), API.Chat.nearByDynamic, "show_item");
        adapter.param("circle_id", getArguments().getString("circle_id"));
        adapter.set("isShowLine", "true");
        listView.setAdapter(adapter);

        // The empty notice lives in a list header rather than being the list's empty view, so it
        // shows as a row above the list. It starts GONE and only the page-1 result can make it
        // visible.
        View top = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty_view, null);
        emptyView = top.findViewById(R.id.emptylayout);
        ((ImageView) emptyView.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.location_pic);
        ((TextView) emptyView.findViewById(R.id.list_empty_text)).setText("附近还没有动态哦~");
        emptyView.setVisibility(View.GONE);
        listView.addHeaderView(top);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if (page == 1) {
                    // Only page 1 decides. A failed request, a null list or a zero-size list all
                    // count as empty. For example, a successful first page with 0 rows shows the
                    // notice, while an empty page 2 leaves it as it was.
                    boolean empty = !task.getResult().success() || task.getResult().getList() == null || task.getResult().getList().size() == 0;
                    emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                }
            }
        });

        Ioc.get(LocationCmp.class).getLocation(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Double.MIN_VALUE in either coordinate counts as no fix, as does a null location.
                // Both parameters then become "" and the refresh still runs without a position.
                boolean located = bdLocation != null && bdLocation.getLatitude() != Double.MIN_VALUE && bdLocation.getLongitude() != Double.MIN_VALUE;
                adapter.param("lng", located ? bdLocation.getLongitude() : "");
                adapter.param("lat", located ? bdLocation.getLatitude() : "");
                // This is the only refresh call in the fragment, so the first load waits for the
                // location answer.
                adapter.refresh();
            }
        });
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }
}
