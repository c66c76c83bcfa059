/*
 * Inflates its own layout and, on every bind, rebuilds the tops container with one row per pinned
 * thread. bindView reads more, style, circleId and fid as they stand at that moment, so setMore
 * and setStyle must be called before it for the more line to appear. The more line's click builds
 * the pinned-list scheme URL from circleId and fid when it is tapped.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ThreadContent;

/**
 * The pinned threads above a forum's list, one line each; a line opens its thread. With more
 * pinned threads than shown (setMore), a last line opens the forum's pinned list. No threads leave
 * the view empty.
 */
public class ThreadListTopHeadDataView extends DataView<List<ThreadContent>> {

    LinearLayout topsV;

    View moreV;

    boolean more;

    String style;

    String circleId;

    String fid;

    public ThreadListTopHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.thread_list_top_head, null);
        setView(view);
        topsV = (LinearLayout) view.findViewById(R.id.tops);
        moreV = view.findViewById(R.id.more);
        moreV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: circleId "12" and fid "3" give appcode +
                // "://forumToplist?circle_id=12&fid=3"; an id never set is appended as the text
                // "null".
                UrlScheme.toUrl(getContext(), UrlScheme.appcode + "://forumToplist?circle_id=" + circleId + "&fid=" + fid);
            }
        });
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    /**
     * The list the threads are pinned in: its style and the ids its pinned list is opened with.
     */
    public void setStyle(String style, String circleId, String fid) {
        this.style = style;
        this.circleId = circleId;
        this.fid = fid;
    }

    @Override
    public void bindView(List<ThreadContent> contents) {
        // Clearing first keeps a rebind from stacking a second copy of every row.
        topsV.removeAllViews();
        // Hidden inside the view, which stays in the list's header with no height.
        if (contents == null || contents.isEmpty()) {
            moreV.setVisibility(View.GONE);
            return;
        }
        for (final ThreadContent content : contents) {
            // Inflating against topsV with attach false gives the row that parent's layout params
            // without adding it; addView below adds it once.
            View itemV = LayoutInflater.from(context).inflate(R.layout.thread_list_top_item, topsV, false);
            ((TextView) itemV.findViewById(R.id.title)).setText(content.getTitle());
            itemV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // content is final so each row's listener opens its own thread's link.
                    UrlScheme.toUrl(context, content.getLink());
                }
            });
            topsV.addView(itemV);
        }
        // The more line shows only when setMore(true) was called and setStyle gave a non-null
        // style; more true without setStyle keeps it hidden.
        moreV.setVisibility(more && style != null ? View.VISIBLE : View.GONE);
    }
}
