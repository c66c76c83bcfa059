/*
 * setUserid decides whether the viewer owns this page, which sets the title and enables the tap.
 * bindView joins the tag names into one text line. The tap opens the tag editor for a result, so
 * this box only changes after the home page hands the result back and calls bindView again.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.UserLabelActivity;

/**
 * The tag box of a user's home page: the user's tags by name. On the viewer's own page a tap opens
 * the tag editor, whose result (request 10003) the home page hands back to this box.
 */
public class LabelBoxDataView extends DataView<JSONArray> {

    /** Request code under which UserHomeActivity passes the tag editor's result on. */
    static final int code_label = 10003;

    TextView titleV;

    TextView labelsV;

    /**
     * Stays false until setUserid runs. Before that, taps do nothing and the empty hint never
     * shows.
     */
    boolean isSelf;

    public LabelBoxDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.label_box_data_view, null);
        titleV = (TextView) view.findViewById(R.id.name);
        labelsV = (TextView) view.findViewById(R.id.des);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelf) {
                    // The cast needs an Activity context, and that activity receives the result.
                    Activity activity = (Activity) getContext();
                    Intent it = new Intent(activity, UserLabelActivity.class);
                    activity.startActivityForResult(it, code_label);
                }
            }
        });
        setView(view);
    }

    /** Compares as strings, as the other boxes of the page do. */
    public void setUserid(String id) {
        // Adding "" turns the stored id into a string so it can be compared with the given id. A
        // null argument never matches.
        isSelf = (Ioc.get(UserPreference.class).getUserId() + "").equals(id);
        titleV.setText(isSelf ? "我的标签" : "ta的标签");
    }

    @Override
    public void bindView(JSONArray data) {
        StringBuilder labels = new StringBuilder();
        // The null check sits in the loop condition, so a null array just leaves the text empty.
        for (int i = 0; data != null && i < data.size(); i++) {
            // Reads the paths "0.name", "1.name" and so on, joined with two spaces. For example,
            // names a and b give "a  b".
            labels.append(i == 0 ? "" : "  ").append(SafeJsonUtil.getString(data, i + ".name"));
        }
        // Only the viewer's own empty list shows the add hint. Another user's empty list stays
        // blank.
        labelsV.setText(labels.length() == 0 && isSelf ? "添加我的标签" : labels);
    }
}
