/*
 * Searches circles by name into a white paged list. The adapter is built on
 * API.Circle.searchCircleInfo, but no first page is requested, so the list stays empty until the
 * keyboard's search action runs search(). search() puts the typed word into the adapter's
 * "keyword" parameter and reloads.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.JoinCircleDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Searches circles by name: the keyboard's search key lists, page by page, the circles matching
 * the word typed.
 */
@SchemeName("circleSearch")
public class SearchActivity extends MagBaseActivity {

    EditText contentV;

    /**
     * Built in onCreate and reused by search(), which changes its keyword and reloads it. onCreate
     * must therefore run before any search.
     */
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_search);
        setTitle("搜索圈子");
        contentV = (EditText) findViewById(R.id.content);
        MagListView listView = (MagListView) findViewById(R.id.listview);
        listView.setBackgroundResource(R.color.white);
        adapter = new DataPageAdapter(this, API.Circle.searchCircleInfo, CircleItem.class, JoinCircleDataView.class);
        listView.setAdapter(adapter);
        contentV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false lets the default editor handling run as well, for every action
                // including search.
                return false;
            }
        });
    }

    /**
     * An empty word searches nothing.
     */
    private void search() {
        String keyword = contentV.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        IUtil.hideSoftInput(contentV);
        // The keyword is set before refresh so the reload carries it. Each search replaces the
        // previous word rather than adding to it.
        adapter.param("keyword", keyword);
        adapter.refresh();
    }
}
