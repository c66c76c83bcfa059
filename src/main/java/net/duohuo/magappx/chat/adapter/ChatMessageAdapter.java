/*
 * Holds the YWMessage list for a RecyclerView. Subclasses create and bind the rows, and the item
 * count follows the list size.
 */
package net.duohuo.magappx.chat.adapter;

import android.support.v7.widget.RecyclerView;

import com.alibaba.mobileim.conversation.YWMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a chat, for a list that draws them; the subclass makes and binds the rows.
 */
public abstract class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and is never replaced here, so getValue always returns the same list.
     */
    protected List<YWMessage> value = new ArrayList<>();

    /**
     * The messages shown; changes to it are the adapter's.
     */
    public List<YWMessage> getValue() {
        return value;
    }

    @Override
    public int getItemCount() {
        // The count is read on every call, so list changes show up only after the caller notifies
        // the adapter.
        return value.size();
    }
}
