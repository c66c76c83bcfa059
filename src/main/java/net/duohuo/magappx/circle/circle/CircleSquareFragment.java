/*
 * A plain holder, not an Android fragment, that inflates a list layout for an activity and fills
 * it from a cached, paged endpoint of friend-dynamic items. The constructor binds the views, runs
 * ProxyTool.inject and calls init, so getView returns a list that is already loading.
 */
package net.duohuo.magappx.circle.circle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class CircleSquareFragment {
    View view;
    Activity activity;
    @BindView(R.id.listview)
    MagListView listview;
    public CircleSquareFragment(Activity activity) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.include_listview, null);
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
        init();
    }

    public View getView() {
        return view;
    }

    public void init() {
        // Items are parsed into FriendDynamicBean and drawn by FriendDynamicDataView; next()
        // starts the first page once the adapter is attached.
        DataPageAdapter adapter = new DataPageAdapter(this.activity, "https://api.example/mag/circle/v1/circle/pageAllContent", FriendDynamicBean.class, FriendDynamicDataView.class);
        adapter.cache();
        listview.setAdapter(adapter);

        adapter.next();
    }
}
