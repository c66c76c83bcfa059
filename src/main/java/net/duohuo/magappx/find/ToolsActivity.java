/*
 * Loads all tool groups from API.Common.tools into one flat grid list. It marks those whose
 * marking is among the user's saved tools, or among the server's defaults when none are saved. The
 * activity, the adapter and every tile share the same tools list and EditState, so the edit toggle
 * only flips the flag and calls notifyChange. Turning edit mode off calls save, which rebuilds the
 * user's list from the isAdd marks.
 */
package net.duohuo.magappx.find;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.find.dataview.ToolDataView;
import net.duohuo.magappx.find.model.ToolItem;

/**
 * All tools ("toollist"), the user's marked added. In edit mode a tile's badge adds the tool to
 * the user's tools or takes it off; leaving edit mode saves them: those kept in their order, then
 * those added.
 */
@SchemeName("toollist")
public class ToolsActivity extends MagBaseActivity {

    /**
     * Changed only in place, since the adapter holds this same list.
     */
    final List<ToolItem> tools = new ArrayList<>();

    /**
     * One state object is given to every tile; notifyChange tells them the mode changed.
     */
    final ToolItem.EditState editState = new ToolItem.EditState();

    ToolAdapter adapter;

    /** The user's tools as the screen found them (their order is kept on save). */
    List<ToolItem> userTools = new ArrayList<>();

    ConfigService configService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_activity);
        setTitle("全部工具");
        configService = Ioc.get(ConfigService.class);
        adapter = new ToolAdapter(this, tools, editState);
        ((GridView) findViewById(R.id.grid)).setAdapter(adapter);
        getNavigator().setActionText("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From edit mode, a tap sets isEdit false, saves and puts back the "编辑" label;
                // from normal mode it only shows "完成".
                editState.isEdit = !editState.isEdit;
                if (!editState.isEdit) {
                    save();
                }
                // Passes this same listener again so that later taps keep toggling.
                getNavigator().setActionText(editState.isEdit ? "完成" : "编辑", this);
                editState.notifyChange();
            }
        });
        Net net = Net.url(API.Common.tools);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the grid stays as it was, which is empty on the first load.
                if (!result.success()) {
                    return;
                }
                List<String> added = new ArrayList<>();
                userTools = configService.loadUserTools();
                if (userTools.isEmpty()) {
                    // none saved yet: the user's tools are the server's defaults
                    userTools = SafeJsonUtil.parseList(result.getData().getJSONArray("default"), ToolItem.class);
                }
                for (ToolItem item : userTools) {
                    // A tool counts as added when its marking is in this list.
                    added.add(item.marking);
                }
                tools.clear();
                JSONArray groups = result.getData().getJSONArray("all");
                // A missing "all" array gives an empty grid; groups are flattened in server order.
                for (int i = 0; groups != null && i < groups.size(); i++) {
                    List<ToolItem> items = SafeJsonUtil.parseList(groups.getJSONObject(i).getJSONArray("items"), ToolItem.class);
                    for (ToolItem item : items) {
                        item.isAdd = added.contains(item.marking);
                        tools.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    void save() {
        List<ToolItem> saved = new ArrayList<>();
        // Pass one keeps the old order. With userTools [B, A], tiles A, B and C added and D not,
        // it yields [B, A]; pass two appends C, giving [B, A, C], and D is left out.
        for (ToolItem old : userTools) {
            for (ToolItem item : tools) {
                // A tile with a null marking never matches here, but pass two still saves it when
                // it is added; saved.contains stops a tile from entering twice.
                if (item.isAdd && item.marking != null && item.marking.equals(old.marking) && !saved.contains(item)) {
                    saved.add(item);
                }
            }
        }
        for (ToolItem item : tools) {
            if (item.isAdd && !saved.contains(item)) {
                saved.add(item);
            }
        }
        configService.saveUserTools(saved);
    }

    /**
     * A grid of tool tiles sharing one edit state.
     */
    public static class ToolAdapter extends BaseAdapter {

        final Context context;

        final List<ToolItem> tools;

        final ToolItem.EditState editState;

        /**
         * Keeps the caller's list, not a copy; the caller calls notifyDataSetChanged after
         * changing it.
         */
        public ToolAdapter(Context context, List<ToolItem> tools, ToolItem.EditState editState) {
            this.context = context;
            this.tools = tools;
            this.editState = editState;
        }

        @Override
        public int getCount() {
            return tools.size();
        }

        @Override
        public Object getItem(int position) {
            return tools.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ToolDataView dataView;
            // A new tile gets the shared state once and is tagged under R.id.grid; a recycled tile
            // is read back from that tag and keeps its state.
            if (convertView == null) {
                dataView = new ToolDataView(context);
                dataView.setState(editState);
                convertView = dataView.getRootView();
                convertView.setTag(R.id.grid, dataView);
            } else {
                dataView = (ToolDataView) convertView.getTag(R.id.grid);
            }
            // Set on every call because recycled tiles still hold an earlier item.
            dataView.setData(tools.get(position));
            return convertView;
        }
    }
}
