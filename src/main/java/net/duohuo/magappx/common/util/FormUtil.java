/*
 * Helpers for form inputs: checking several text fields for empty text, tying a clear button, icon
 * and text color to a field's focus and content, and finding a drawable id by its built name
 * through reflection.
 */
package net.duohuo.magappx.common.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

public class FormUtil {
	/**
	 * Stops at the first field with empty text and returns false; with no fields passed it returns
	 * true. Each field must be non-null.
	 */
	public static boolean isNotEmpyt(TextView... textView) {
		boolean result = true;

		for (int i = 0; i < textView.length; i++) {
			TextView text = textView[i];

			if (TextUtils.isEmpty(text.getText().toString())) {
				result = false;
				break;
			}
		}

		return result;
	}

	/**
	 * On focus, the clear view shows only when there is text, the icon becomes icon_f and text
	 * turns dark grey; on blur the clear view hides, the icon becomes icon_n and text turns light
	 * grey. Typing shows or hides the clear view whatever the focus.
	 */
	public static void inputIconClear(final TextView textV, final ImageView iconV, final View clearV,final int icon_n,final int icon_f) {
		textV.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if(clearV!=null){clearV.setVisibility(TextUtils.isEmpty(textV.getText()) ? View.GONE
						: View.VISIBLE);}
			}
		});
		textV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean fouse) {
				if (fouse) {
					if(clearV!=null){clearV.setVisibility(TextUtils.isEmpty(textV.getText()) ? View.GONE
							: View.VISIBLE);}
					if(iconV!=null){iconV.setImageResource(icon_f);}
					textV.setTextColor(Ioc.getApplicationContext().getResources().getColor(R.color.grey_dark));


				} else {
					if(clearV!=null){clearV.setVisibility(View.GONE);}
					if(iconV!=null){iconV.setImageResource(icon_n);}
					textV.setTextColor(Ioc.getApplicationContext().getResources().getColor(R.color.grey_light));
				}
			}

		});
		if(clearV!=null) {
			clearV.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					textV.setText("");
				}
			});
		}
	}
	
	public static void inputClear(final TextView textV, final View clearV) {
		// Icon ids of 0 are never used because iconV is null.
		inputIconClear(textV, null, clearV, 0,0);
	}

	public static void inputColor(final TextView textV) {
		// With no icon and no clear view, only the focus color change is wired up.
		inputIconClear(textV, null, null,0,0);
	}

	public static Integer getImgName(String pre, int position,String end) {
		return getImgName(pre,position,end,R.drawable.icon_256x256);
	}
	/**
	 * Looks up R.drawable by the name pre + position + end, e.g. "icon_", 3, "_n" gives icon_3_n;
	 * if no such field exists, defaultName is returned.
	 */
	public static Integer getImgName(String pre, int position,String end,Integer defaultName) {
		Class drawableClass = R.drawable.class;
		Integer name = defaultName;
		try {
			name = (Integer) drawableClass.getDeclaredField(pre + position+end).getInt(R.drawable.icon_256x256);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return name;
	}
}
