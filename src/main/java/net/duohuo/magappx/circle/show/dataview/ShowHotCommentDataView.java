/*
 * Lists hot comments under a header. Each bind empties the comment box, and for a non-empty list
 * it adds one CommentDataView per comment, all sharing this view's adapter. A null or empty list
 * hides the header and leaves the box empty.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.dataview.model.Comment;

public class ShowHotCommentDataView extends DataView<List<Comment>> {

    @BindView(R.id.comment_navi)
    TextView commentNaviV;

    @BindView(R.id.comment_box)
    LinearLayout commentBoxV;

    public ShowHotCommentDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.comment_hot_item, null);
        setView(view);
    }

    @Override
    public void bindView(List<Comment> data) {
        // Cleared first so that rebinding replaces the comments rather than appending to them.
        commentBoxV.removeAllViews();
        if (data == null || data.isEmpty()) {
            commentNaviV.setVisibility(View.GONE);
        } else {
            commentNaviV.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.size(); i++) {
                // A fresh child view is created for every comment on every bind; children are
                // never reused.
                CommentDataView commentDataView = new CommentDataView(context);
                commentDataView.setAdapter(getAdapter());
                commentDataView.setData(data.get(i));
                commentBoxV.addView(commentDataView.getRootView());
            }

        }
    }

}
