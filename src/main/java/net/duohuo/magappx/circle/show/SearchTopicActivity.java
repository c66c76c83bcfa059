/*
 * Lists topics through one paged adapter whose request parameters come from the launch intent.
 * When the user searches, clears or cancels, the same adapter is re-queried with a keyword. A
 * tapped name is wrapped in hashes if needed and returned to the caller, which ends the screen.
 * The adapter is the state shared by the listeners, search and onItemClick.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.TopicItemDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Picks a topic for a post (request IntentUtils.code_select_topic): the circle's topics
 * ("circle_id", "user_id", "mark"), searched by keyword from topicSearch. The picked topic comes
 * back as "name" in the "#name#" form, with "doDeal" true when the search was opened by a typed
 * "#" ("isInput").
 */
@SchemeName("search_topic")
public class SearchTopicActivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener {

    MagListView listView;

    EditText contentV;

    View searchClearV;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_topic);
        setTitle("选择话题");
        listView = (MagListView) findViewById(R.id.listview);
        contentV = (EditText) findViewById(R.id.content);
        searchClearV = findViewById(R.id.search_clear);
        listView.setBackgroundResource(R.color.white);
        adapter = new DataPageAdapter(this, API.Show.circleSearch, IconName.class, TopicItemDataView.class);
        // All three filters are set before the first next, so the opening list is already scoped.
        // Any missing extra is passed as null.
        adapter.param("circle_id", getIntent().getStringExtra("circle_id"));
        adapter.param("user_id", getIntent().getStringExtra("user_id"));
        adapter.param("mark", getIntent().getStringExtra("mark"));
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        // The first page loads before any keyword parameter exists, so it lists all topics the
        // filters allow.
        adapter.next();

        contentV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false for every action, search included, lets the editor still run its
                // default handling.
                return false;
            }
        });
        contentV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText("") from the clear button also passes through here, so clearing hides
                // the button again.
                searchClearV.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchClearV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box first makes search send a null keyword and reload the
                // unfiltered list.
                contentV.setText("");
                search();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel runs a search with whatever is typed rather than leaving the screen.
                search();
            }
        });
    }

    /**
     * An empty box lists the circle's topics again.
     */
    private void search() {
        String keyword = contentV.getText().toString();
        // Example: "abc" is sent as is, while "" becomes null, so no empty keyword is ever sent.
        adapter.param("keyword", TextUtils.isEmpty(keyword) ? null : keyword);
        adapter.refresh();
    }

    @Override
    public void onItemClick(Object item, int position) {
        String name = ((IconName) item).getName();
        // A nameless item is ignored and the screen stays open.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Only the leading hash is checked. "abc" becomes "#abc#", but "#abc" comes back
        // unchanged, with no closing hash added.
        if (!name.startsWith("#")) {
            name = "#" + name + "#";
        }
        Intent it = new Intent();
        it.putExtra("name", name);
        // doDeal is true only for the exact string "true"; a missing or other value gives false.
        it.putExtra("doDeal", "true".equals(getIntent().getStringExtra("isInput")));
        setResult(RESULT_OK, it);
        finish();
    }
}
