/*
 * Shows a set of click-count choices and returns the tapped one to the caller as the click_number
 * extra with RESULT_OK. Each choice's count comes from its view tag, and the choice matching the
 * incoming click_number (default 0) shows its marker.
 */
package net.duohuo.magappx.main.user.tool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class ShareTaskClickActivity extends MagBaseActivity {

	@BindView(R.id.box)
	LinearLayout boxV;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_task_click);
		setTitle("设置红包任务");
		int clickNumber = getIntent().getIntExtra("click_number", 0);
		for (int i = 0; i < boxV.getChildCount(); i++) {
			// Only odd indexes from 3 upward are choices; for 8 children that is 3, 5 and 7, and
			// all other children are skipped.
			if (i % 2 != 0 && i != 1) {
				boxV.getChildAt(i).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The launching intent is reused as the result, so its other extras return
						// with it.
						Intent it = getIntent();
						it.putExtra("click_number", SafeJsonUtil.getInteger((String) v.getTag()));
						setResult(Activity.RESULT_OK, it);
						finish();
					}
				});
				LinearLayout boxChildV = (LinearLayout) boxV.getChildAt(i);
				// Each choice is cast to LinearLayout, and its second child is the marker shown
				// for the current selection.
				View square = boxChildV.getChildAt(1);
				// The tag string is parsed with SafeJsonUtil.getInteger; with click_number 5, only
				// the choice tagged "5" shows its marker.
				square.setVisibility(clickNumber == SafeJsonUtil.getInteger((String) boxV.getChildAt(i).getTag()) ?
						View.VISIBLE : View.GONE);
			}
		}
	}
}
