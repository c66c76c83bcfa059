/*
 * Adds one placeholder row to a paged list adapter for when it has no data, so the list shows an
 * empty hint instead of nothing. getCount records whether the data is empty in a flag, and getView
 * reads that flag to pick the placeholder or the normal row.
 */
package net.duohuo.magappx.common.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Type;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class IncludeEmptyAdapter extends DataPageAdapter {

	private boolean isShowEmpty = false;

	public IncludeEmptyAdapter(Activity context, String url) {
		super(context, url);
	}

	@SuppressWarnings("rawtypes")
	public IncludeEmptyAdapter(Activity context, String url, String viewType) {
		super(context, url, viewType);
	}

	@SuppressWarnings("rawtypes")
	public IncludeEmptyAdapter(Activity context, String url, Type type,
			Class<? extends DataView> viewClass) {
		super(context, url, type, viewClass);
	}

	@Override
	public int getCount() {
		// With no data, reports a single row so that getView is still asked to draw the
		// placeholder.
		if (vaules == null || vaules.isEmpty()) {
			isShowEmpty = true;
			return 1;
		} else {
			isShowEmpty = false;
			return super.getCount();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// getCount runs first and refreshes the flag, so a list holding one real item still draws
		// its normal row.
		if (getCount() == 1 && isShowEmpty) {
			view = View.inflate(context, R.layout.common_list_empty, null);
			ImageView emptyImageV = (ImageView) view
					.findViewById(R.id.list_empty_image);
			TextView emptyTextV = (TextView) view
					.findViewById(R.id.list_empty_text);
			if (get("EMPTY_KEY_HINT") != null) {
				emptyTextV.setText((String) get("EMPTY_KEY_HINT"));
			}
			if (get("EMPTY_KEY_PIC") != null) {
				// The stored value must be an Integer drawable resource id, or the cast fails.
				emptyImageV.setBackgroundResource((Integer) get("EMPTY_KEY_PIC"));
			}
		} else {
			view =  super.getView(position, convertView, parent);
		}

		return view;
	}

	public final String EMPTY_KEY_HINT = "EMPTY_KEY_HINT";
	public final String EMPTY_KEY_PIC = "EMPTY_KEY_PIC";
}
