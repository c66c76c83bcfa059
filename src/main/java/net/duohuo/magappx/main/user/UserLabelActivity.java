/*
 * Loads the full tag list once in onCreate into the tags array, which the grid adapter reads
 * directly by position. A tap flips the "selected" flag on that same JSON object and redraws the
 * grid. Nothing reaches the server until the action text is pressed. At that point save walks the
 * array, posts the chosen ids and closes only if the post succeeds. Because the adapter and save
 * share one array, the request always matches what the grid shows.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Picks the user's own tags: every tag of the site is shown, the chosen ones ("selected") in the
 * link colour, and a tap toggles one. Saving sends the chosen ids and returns them to the caller
 * as the JSON array "tag" (id and name of each).
 */
@SchemeName("tagedit")
public class UserLabelActivity extends MagBaseActivity {

    RecyclerView recyclerView;

    /**
     * Starts empty, so getItemCount returns 0 until the request answers. The server list then
     * replaces it wholesale, and its objects carry the flags that taps change.
     */
    JSONArray tags = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_label_activity);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitle("我的标签");
        // The adapter is attached before any data arrives, so the grid first shows no cells.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new LabelAdapter());
        getNavigator().setActionText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        Net net = Net.url(API.User.getTagsByMyHome);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed request or a missing list leaves the array empty, and a later save
                // would then post an empty tag_ids.
                if (result.success() && result.getList() != null) {
                    tags = result.getList();
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    private void save() {
        final JSONArray chosen = new JSONArray();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            JSONObject tag = tags.getJSONObject(i);
            // A tag with no "selected" key reads as false through getBooleanValue, so it is left
            // out.
            if (tag.getBooleanValue("selected")) {
                JSONObject jo = new JSONObject();
                jo.put("id", tag.get("id"));
                jo.put("name", tag.get("name"));
                chosen.add(jo);
                // Puts a comma before every id but the first, so there is no trailing separator.
                // Chosen ids 3 and 7 give "3,7", and none chosen gives "".
                ids.append(ids.length() == 0 ? "" : ",").append(tag.getString("id"));
            }
        }
        Net net = Net.url(API.User.saveTagsByMyHome);
        net.param("tag_ids", ids.toString());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    Intent it = new Intent();
                    // The caller gets only id and name for each chosen tag, and only after the
                    // server accepted them. On failure the screen stays open and shows the
                    // message.
                    it.putExtra("tag", chosen.toJSONString());
                    setResult(RESULT_OK, it);
                    finish();
                } else {
                    showToast(result.msg());
                }
            }
        });
    }

    /** One TextView per tag. */
    class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            int padding = IUtil.dip2px(parent.getContext(), 10);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The listener below captures this same object, so the toggle changes the entry that
            // save later reads.
            final JSONObject tag = tags.getJSONObject(position);
            final TextView textView = (TextView) holder.itemView;
            textView.setText(tag.getString("name"));
            textView.setTextColor(getResources().getColor(tag.getBooleanValue("selected") ? R.color.link : R.color.grey_light));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Redrawing every row lets the colour chosen above follow the new flag.
                    tag.put("selected", !tag.getBooleanValue("selected"));
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }
    }
}
