/*
 * A holder that caches an item's child views by id on first lookup and offers chainable setters
 * for text, colour, images, background, visibility, tags, clicks and Fresco image loads.
 */
package net.duohuo.magappx.common.recyclerbase;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.fresco.FrescoImageView;

/**
 * Holder of one recycler item: looks up the item's views by id once and keeps them, with setters
 * for the usual changes.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps each view id to its view; SparseArray keys on plain ints without boxing them.
     */
    private final SparseArray<View> views = new SparseArray<View>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public static RecyclerViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflated with the parent so that its layout params apply, but not attached, because
        // RecyclerView attaches item views itself.
        return new RecyclerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A cached null counts as a miss, so an id that is absent from the layout is searched for
        // again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with a ClassCastException
        // where the result is assigned.
        return (T) view;
    }

    public RecyclerViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        // Returning this lets calls chain, as in holder.setText(a, s).setVisible(b, true).
        return this;
    }

    public RecyclerViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public RecyclerViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public RecyclerViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public RecyclerViewHolder setVisible(int viewId, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden view frees its space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerViewHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public RecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public RecyclerViewHolder loadView(int viewId, String url, int placeholderRes) {
        FrescoImageView view = getView(viewId);
        // The url and placeholder resource go to FrescoImageView unchanged.
        view.loadView(url, placeholderRes);
        return this;
    }

    public RecyclerViewHolder loadView(int viewId, String url, int placeholderRes, boolean circle) {
        FrescoImageView view = getView(viewId);
        // circle is passed straight through to FrescoImageView.loadView.
        view.loadView(url, placeholderRes, circle);
        return this;
    }
}
