/*
 * Shows up to five name/value rows from a JSONArray. Each row is a LinearLayout whose first two
 * children are the name and value TextViews.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;

public class UserInforBoxDataView extends DataView<JSONArray> {

	/**
	 * Five fixed slots, matching ids one to five in include_user_infomation; entry i of the array
	 * fills slot i.
	 */
	LinearLayout[] layouts = new LinearLayout[5];

	public UserInforBoxDataView(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.include_user_infomation, null);
		setView(view);
		layouts[0] = (LinearLayout) getRootView().findViewById(R.id.one);
		layouts[1] = (LinearLayout) getRootView().findViewById(R.id.two);
		layouts[2] = (LinearLayout) getRootView().findViewById(R.id.three);
		layouts[3] = (LinearLayout) getRootView().findViewById(R.id.four);
		layouts[4] = (LinearLayout) getRootView().findViewById(R.id.five);
		// All slots start hidden, and bindView shows only as many as the array has entries.
		for(int i=0;i<layouts.length;i++){
			layouts[i].setVisibility(View.GONE);
		}
	}


	@Override
	public void bindView(JSONArray data) {
		for(int i=0;i<data.size();i++){
			// The SafeJsonUtil paths are built from the index plus a field name; for example,
			// entry 2 reads "2.name" and "2.value".
			layouts[i].setVisibility(View.VISIBLE);
			((TextView)layouts[i].getChildAt(0)).setText(SafeJsonUtil.getString(data, i+".name"));
			((TextView)layouts[i].getChildAt(1)).setText(SafeJsonUtil.getString(data, i+".value"));
		}
	}

}
