/*
 * Shows the circle tree in a fragment with its own back button and title, and reads two string
 * arguments to decide what a tap does. choose and post are read once when the view is built. Only
 * when one of them is "1" does the adapter get an item listener here. In either mode the host
 * activity finishes after the tap, either carrying a result or after the thread editor is started.
 */
package net.duohuo.magappx.circle.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleChoiceDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The circles of the circle tree under its own title bar (title in argument "name"). With
 * argument choose=1 a tapped circle goes back to the caller as circleId, fid and title; with
 * type=1 it opens the thread editor for that circle; else it opens the circle.
 */
@FragmentSchemeName("groupTree")
public class CircleFragmentTree extends TabFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, and the fragment's host attaches the returned
        // view.
        View view = inflater.inflate(R.layout.circle_fragment_tree, null);
        ((TextView) view.findViewById(R.id.navi_title)).setText(getArguments().getString("name"));
        // Back closes the whole host activity, not only this fragment.
        view.findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Only the exact string "1" turns a mode on; a missing argument gives null and leaves the
        // mode off. getArguments() itself must not be null, or this throws.
        final boolean choose = "1".equals(getArguments().getString("choose"));
        // When both arguments are "1", choose wins because the listener tests it first.
        final boolean post = "1".equals(getArguments().getString("type"));
        MagListView listView = (MagListView) view.findViewById(R.id.listview);
        listView.setBackgroundResource(R.color.white);
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), API.Circle.circleTree, CircleItem.class, CircleChoiceDataView.class);
        if (choose || post) {
            adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Object item, int position) {
                    CircleItem circle = (CircleItem) item;
                    // In choose mode the extras use the same keys as AllCircleActivity.
                    if (choose) {
                        Intent it = new Intent();
                        it.putExtra("circleId", circle.getId());
                        it.putExtra("fid", circle.getFid());
                        it.putExtra("title", circle.getName());
                        getActivity().setResult(Activity.RESULT_OK, it);
                    } else {
                        // In post mode the circle's id, fid and name go to the thread editor
                        // instead of back to the caller.
                        UrlSchemeProxy.threadPost(getActivity()).circleId(circle.getId()).fid(circle.getFid()).name(circle.getName()).go();
                    }
                    // Runs after both branches, so the caller gets its result, or the editor is
                    // left on top.
                    getActivity().finish();
                }
            });
        }
        adapter.next();
        listView.setAdapter(adapter);
        return view;
    }
}
