/*
 * Renders a paged history of CommunityHistoryBean rows with one layout holding both sides, and
 * shows only the side that matches is_own. A bubble click reports a style code and a data string
 * to the listener. Binding the last row, while more pages remain and none is in flight, raises
 * page and calls OnLoadMore. The caller then answers with addAll or setMore, either of which
 * clears the loading flag.
 */
package net.duohuo.magappx.chat.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.CommunityHistoryBean;

/**
 * The history messages of an assistant, the assistant's on the left and the user's own on the
 * right. A message is text, a picture (is_pic) or a link card (is_json: content is a JSON object
 * with title and link). Showing the last message asks the OnLoadMore for the next page until
 * setMore(false).
 */
public class CommunityHistoryAdapter extends RecyclerView.Adapter<CommunityHistoryAdapter.Holder> {

    /**
     * styleType is 1 for text, 2 for a link card (data is the link) and 5 for a picture (data is
     * its url).
     */
    public interface OnItemClickListener {
        /**
         * v is the whole row, view is the clicked bubble and p is the adapter position at click
         * time. This adapter always passes null for voiceAnim.
         */
        void onItemClick(View v, ImageView voiceAnim, View view, String data, int p, int styleType);
    }

    /**
     * page is the number of the page to fetch next. The first request asks for 2, because the list
     * handed to the constructor counts as page 1.
     */
    public interface OnLoadMore {
        void onLoadMore(int page);
    }

    private final Activity activity;

    private final List<CommunityHistoryBean> list = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    private OnLoadMore onLoadMore;

    /**
     * Set only by setMore. While it is false, reaching the last row requests nothing.
     */
    private boolean more = true;

    /**
     * Set when a page is requested and cleared by addAll or setMore. Until one of them runs,
     * binding the last row again requests nothing more.
     */
    private boolean loading;

    /**
     * Starts at 1 and is incremented before every request. For example, with 20 rows, binding
     * position 19 sends 2, and after addAll the next end bind sends 3.
     */
    private int page = 1;

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not seen. A null list leaves the adapter empty.
     */
    public CommunityHistoryAdapter(Activity activity, List<CommunityHistoryBean> list) {
        this.activity = activity;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMore(OnLoadMore onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    /**
     * false stops further page requests. Either value clears loading, which also ends a request
     * that returned nothing.
     */
    public void setMore(boolean more) {
        this.more = more;
        loading = false;
    }

    /**
     * New items go after the existing ones. Clearing loading lets the next bind of the new last
     * row ask for the following page.
     */
    public void addAll(List<CommunityHistoryBean> beans) {
        list.addAll(beans);
        loading = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_mail_chat, which holds both the other-side and own-side views.
        // onBindViewHolder chooses between them.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_mail_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        CommunityHistoryBean bean = list.get(position);
        // Only is_own equal to 1 counts as the user's own message. Any other value is drawn on the
        // assistant's side.
        boolean own = bean.is_own == 1;
        holder.otherV.setVisibility(own ? View.GONE : View.VISIBLE);
        holder.meV.setVisibility(own ? View.VISIBLE : View.GONE);
        FrescoImageView avatarV = own ? holder.avatarMeV : holder.avatarOtherV;
        final View bubbleV = own ? holder.bubbleMeV : holder.bubbleOtherV;
        TextView textV = own ? holder.textMeV : holder.textOtherV;
        FrescoImageView picV = own ? holder.picMeV : holder.picOtherV;
        // Own rows show bean.head and other rows show assistant_head, with default_avatar as the
        // fallback resource.
        avatarV.loadView(own ? bean.head : bean.assistant_head, R.drawable.default_avatar, true);

        final int styleType;
        final String data;
        // is_pic is checked before is_json, so a bean with both flags set is shown as a picture.
        if (bean.is_pic == 1) {
            styleType = 5;
            data = bean.pic;
            picV.loadView(bean.pic, R.color.image_def);
        } else if (bean.is_json == 1) {
            // A link card takes its text from the JSON title and passes the link as click data.
            JSONObject card = JSON.parseObject(bean.content);
            styleType = 2;
            data = card.getString("link");
            textV.setText(card.getString("title"));
        } else {
            styleType = 1;
            data = "";
            textV.setText(bean.content);
        }
        // Rows are reused, so both visibilities are set on every bind. Otherwise a former picture
        // row would keep its picture shown over new text.
        textV.setVisibility(styleType == 5 ? View.GONE : View.VISIBLE);
        picV.setVisibility(styleType == 5 ? View.VISIBLE : View.GONE);
        // Only the bubble of the visible side gets the listener. The click sends the data and
        // styleType fixed at bind time.
        bubbleV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition reads the position at click time, so rows that moved
                    // after binding report where they are now.
                    onItemClickListener.onItemClick(holder.itemView, null, bubbleV, data, holder.getAdapterPosition(), styleType);
                }
            }
        });

        // The request fires while the last row is being bound. loading is set first, so a rebind
        // before the reply cannot ask for the same page twice.
        if (position == list.size() - 1 && more && !loading && onLoadMore != null) {
            loading = true;
            page++;
            onLoadMore.onLoadMore(page);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        View otherV, meV, bubbleOtherV, bubbleMeV;
        FrescoImageView avatarOtherV, avatarMeV, picOtherV, picMeV;
        TextView textOtherV, textMeV;

        Holder(View itemView) {
            super(itemView);
            otherV = itemView.findViewById(R.id.mail_other_ll);
            meV = itemView.findViewById(R.id.mail_me_ll);
            bubbleOtherV = itemView.findViewById(R.id.chat_ll_other);
            bubbleMeV = itemView.findViewById(R.id.chat_ll_me);
            avatarOtherV = (FrescoImageView) itemView.findViewById(R.id.chat_avatar_other);
            avatarMeV = (FrescoImageView) itemView.findViewById(R.id.chat_avatar_me);
            picOtherV = (FrescoImageView) itemView.findViewById(R.id.chat_pic_other);
            picMeV = (FrescoImageView) itemView.findViewById(R.id.chat_pic_me);
            textOtherV = (TextView) itemView.findViewById(R.id.chat_tv_other);
            textMeV = (TextView) itemView.findViewById(R.id.chat_tv_me);
        }
    }
}
