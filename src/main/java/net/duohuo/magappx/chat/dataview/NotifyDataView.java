/*
 * Inflates one notice row, fills it from a server JSON object and opens the row's link when
 * tapped. The constructor finds the four views once and installs the click listener, while
 * bindView only sets content, so a reused row just gets new text and a new image. The tap reads
 * getData() at click time, so it always follows the object bound last.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;

/**
 * Row of a notice list from the server: who (head, name), what (content) and when
 * (create_time_str); tapping it opens its link.
 */
public class NotifyDataView extends DataView<JSONObject> {

    FrescoImageView headV;

    TextView nameV;

    TextView contentV;

    TextView timeV;

    public NotifyDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_notify, null);
        headV = (FrescoImageView) view.findViewById(R.id.head);
        nameV = (TextView) view.findViewById(R.id.name);
        contentV = (TextView) view.findViewById(R.id.content);
        timeV = (TextView) view.findViewById(R.id.time);
        // The whole row is the tap target, not only its text.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(getData());
            }
        });
        setView(view);
    }

    @Override
    public void bindView(JSONObject data) {
        // default_avatar is the placeholder image passed to loadView for the head.
        headV.loadView(data.getString("head"), R.drawable.default_avatar, true);
        nameV.setText(data.getString("name"));
        contentV.setText(data.getString("content"));
        timeV.setText(data.getString("create_time_str"));
    }

    /**
     * Protected so a subclass can open something else on tap; a missing link key passes null to
     * UrlScheme.toUrl.
     */
    protected void onItemClick(JSONObject data) {
        UrlScheme.toUrl(context, data.getString("link"));
    }
}
