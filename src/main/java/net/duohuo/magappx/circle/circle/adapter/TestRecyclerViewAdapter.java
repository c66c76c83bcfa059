/*
 * Feeds a RecyclerView with one FrescoImageView per TestItem. Each bind turns the item into a
 * JSONObject and reads "height", "pic" and "link" from it. It sizes the cell to half the display
 * width by that height, loads the picture and sends taps to UrlScheme. The list is read here but
 * never changed. Binding the last position calls the OnLoadMore listener when one is set.
 */
package net.duohuo.magappx.circle.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.TestItem;

/**
 * The cells of a two-column staggered grid: each item's picture ("pic") at the item's own
 * "height"; a tap opens its "link". Showing the last cell asks the listener for more.
 */
public class TestRecyclerViewAdapter extends RecyclerView.Adapter<TestRecyclerViewAdapter.ViewHolder> {

    Context context;

    /**
     * The caller's list, held by reference. After adding items to it, the caller has to notify the
     * adapter itself.
     */
    ArrayList<TestItem> list;

    OnLoadMore onLoadMore;

    public TestRecyclerViewAdapter(Context context, ArrayList<TestItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnLoadMore(OnLoadMore onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The image view is the whole cell, with 2dp of padding on every side.
        FrescoImageView picV = new FrescoImageView(context);
        int pad = IUtil.dip2px(context, 2);
        picV.setPadding(pad, pad, pad, pad);
        return new ViewHolder(picV);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Converted through fastjson so the fields are read by their JSON names. A missing
        // "height" reads as 0 through getIntValue.
        final JSONObject item = (JSONObject) JSON.toJSON(list.get(position));
        // Half the display width, one cell per column. For example, a 1080 px display gives 540 px
        // cells.
        int width = IUtil.getDisplayWidth() / 2;
        holder.picV.setLayoutParams(new RecyclerView.LayoutParams(width, item.getIntValue("height")));
        holder.picV.setWidthAndHeight(width, item.getIntValue("height"));
        holder.picV.loadView(item.getString("pic"), R.color.image_def);
        holder.picV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(context, item.getString("link"));
            }
        });
        // Runs on every bind of the last cell. Rebinding it, for example after scrolling away and
        // back, asks the listener again for the same list size.
        if (position == list.size() - 1 && onLoadMore != null) {
            onLoadMore.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        FrescoImageView picV;

        ViewHolder(FrescoImageView picV) {
            super(picV);
            this.picV = picV;
        }
    }

    /**
     * Asked for the next page.
     */
    public interface OnLoadMore {
        void onLoadMore();
    }
}
