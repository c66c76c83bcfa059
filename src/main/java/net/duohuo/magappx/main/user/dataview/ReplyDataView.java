/*
 * Fills five text views straight from a ReplyModel in bindView. A tap on the reply_layout area
 * follows the model's link through UrlScheme. The @BindView fields must be bound to the inflated
 * view before bindView or the click can work.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.user.model.ReplyModel;

/**
 * One of the user's replies: what it answered, the reply, when and in which forum. A tap on the
 * quoted part opens the thread.
 */
public class ReplyDataView extends DataView<ReplyModel> {

    @BindView(R.id.reply_info)
    TextView replyInfoV;

    @BindView(R.id.reply_content)
    TextView replyContentV;

    @BindView(R.id.content)
    TextView contentV;

    @BindView(R.id.timeTips)
    TextView timeTipsV;

    @BindView(R.id.fromName)
    TextView fromNameV;

    public ReplyDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.reply_data_view, null);
        setView(view);
    }

    @Override
    public void bindView(ReplyModel item) {
        // Every field is set on each bind, so a reused view never keeps the previous reply's text.
        contentV.setText(item.content);
        replyInfoV.setText(item.reply_info);
        replyContentV.setText(item.reply_content);
        timeTipsV.setText(item.create_time_str);
        fromNameV.setText(item.from_name);
    }

    @OnClick(R.id.reply_layout)
    public void replyLayoutClick() {
        // TextUtils.isEmpty covers null as well, so a reply without a link ignores the tap.
        if (!TextUtils.isEmpty(getData().link)) {
            UrlScheme.toUrl(getContext(), getData().link);
        }
    }
}
