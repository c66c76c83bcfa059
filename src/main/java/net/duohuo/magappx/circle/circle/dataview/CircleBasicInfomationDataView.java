/*
 * Binds a circle's icon, name and description from a JSONObject into views found once in the
 * constructor. Each bind applies the icon's rounding again before loading, so the same view can be
 * rebound with another circle.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

/**
 * The basic information of a circle above its lists: icon, name and description, from the
 * circle_basic_information object.
 */
public class CircleBasicInfomationDataView extends DataView<JSONObject> {

    FrescoImageView iconV;

    TextView nameV;

    TextView desV;

    public CircleBasicInfomationDataView(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.circle_basic_infomation_data_view, null);
        setView(view);
        iconV = (FrescoImageView) view.findViewById(R.id.icon);
        nameV = (TextView) view.findViewById(R.id.name);
        desV = (TextView) view.findViewById(R.id.des);
    }

    @Override
    public void bindView(JSONObject info) {
        // The 5dp argument is converted to pixels first; at a density of 3 this gives 15 px.
        iconV.asCircle(IUtil.dip2px(context, 5));
        iconV.loadView(info.getString("icon"), R.color.image_def);
        nameV.setText(info.getString("name"));
        desV.setText(info.getString("des"));
    }
}
