/*
 * Reads each card directly from the list it holds, so whoever changes that list must then call the
 * matching notify method. onCreateViewHolder inflates one card layout, the holder keeps its
 * picture and name views, and onBindViewHolder fills them by position.
 */
package net.duohuo.magappx.makefriends.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.makefriends.model.MakeFriendsListItem;

/**
 * The dating cards: each user's first picture with the nickname over it. The list is the
 * adapter's own: the dating screen takes the top card off it once it is answered.
 */
public class SayHelloCardAdapter extends RecyclerView.Adapter<SayHelloCardAdapter.Holder> {

    private final MagBaseActivity activity;

    private final List<MakeFriendsListItem> items;

    /**
     * Wraps a single user in a new list of its own, for showing one card.
     */
    public SayHelloCardAdapter(MagBaseActivity activity, MakeFriendsListItem item) {
        this(activity, new ArrayList<MakeFriendsListItem>());
        items.add(item);
    }

    public SayHelloCardAdapter(MagBaseActivity activity, List<MakeFriendsListItem> items) {
        this.activity = activity;
        // The list is stored as given, not copied, so the caller's later adds and removes show
        // here once notified.
        this.items = items;
    }

    /**
     * Returns the same list object, so changes made through it also need a notify call.
     */
    public List<MakeFriendsListItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout params apply, but the view is not attached;
        // RecyclerView attaches it itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.say_hello_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MakeFriendsListItem item = items.get(position);
        holder.nameV.setText(item.getNickname());
        // A user with no pictures gets null, with image_def as the fallback.
        boolean hasPic = item.getSlideImageArr() != null && item.getSlideImageArr().size() > 0;
        holder.picV.loadView(hasPic ? item.getSlideImageArr().get(0).getUrl() : null, R.color.image_def);
    }

    static class Holder extends RecyclerView.ViewHolder {

        FrescoImageView picV;

        TextView nameV;

        Holder(View view) {
            super(view);
            picV = (FrescoImageView) view.findViewById(R.id.pic);
            nameV = (TextView) view.findViewById(R.id.name);
        }
    }
}
