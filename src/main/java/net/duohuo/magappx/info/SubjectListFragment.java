/*
 * Shows a subject's info items in a plain list. onCreateView inflates the list and
 * onActivityCreated builds a DataPageAdapter over API.Info.subjectInfoList, keyed by the
 * fragment's id argument, then calls next() once before attaching the adapter. refresh and
 * getAdapter expose the same adapter to the tab host.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The info items of a subject ("subjectlist", argument "id"), paged from the server as info rows.
 */
@FragmentSchemeName("subjectlist")
public class SubjectListFragment extends TabFragment {

    MagListView listView;

    DataPageAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root layout parameters from container are not
        // applied.
        View view = inflater.inflate(R.layout.include_listview, null);
        listView = (MagListView) view.findViewById(R.id.listview);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new DataPageAdapter(getActivity(), API.Info.subjectInfoList, "info_item");
        // Reads the "id" argument; getArguments() must be non-null or this line throws.
        adapter.param("id", getArguments().getString("id"));
        adapter.cache();
        adapter.next();
        listView.setAdapter(adapter);
        listView.setAutoLoad();
    }

    @Override
    public void refresh() {
        // adapter is created only in onActivityCreated, so calling refresh before then throws
        // NullPointerException.
        adapter.refresh();
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }
}
