/*
 * Hosts one fragment, resolved from the url extra through UrlScheme, under a navigation bar.
 * onCreate pushes the content down by 48dp plus the status bar height on API 19+. It hides the bar
 * for circle-tree and show-list fragments and copies the url's parameters onto this activity's
 * intent. Then it adds the fragment and wires the back button. Results reach the fragment only
 * when they are RESULT_OK.
 */
package net.duohuo.magappx.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Iterator;
import java.util.Set;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.CircleFragmentTree;
import net.duohuo.magappx.circle.show.ShowListFragment;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class FragmentDisplayActivity extends MagBaseActivity {

	@Extra
	String url;

	Fragment fragment;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.fragment_activity);
		// When no fragment matches the url, the content area stays empty and the back button gets
		// no listener here.
		fragment = UrlScheme.urlToFragment(url);
		if (fragment != null) {
			View framelayoutV = findViewById(R.id.content_frame);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams ) framelayoutV.getLayoutParams();
			// 48dp of room for the navigation bar; on API 19+ the status bar height is added,
			// matching the top offset that hideNaviBar keeps.
			int height = IUtil.dip2px(getActivity(), 48);
			if (Build.VERSION.SDK_INT >= 19) {
				height += IUtil.getStatusHeight();
			}
			layoutParams.setMargins(0, height, 0, 0);
			framelayoutV.setLayoutParams(layoutParams);

			if (fragment instanceof CircleFragmentTree) {
				hideNaviBar();
				// Adds "name" to the fragment's existing arguments before the fragment is
				// attached.
				Bundle bundle = fragment.getArguments();
				bundle.putString("name", "全部");
				fragment.setArguments(bundle);
			}
			if (fragment instanceof ShowListFragment) {
				hideNaviBar();
			}

			// Each url query parameter becomes a string extra on this activity's intent, replacing
			// any extra with the same key.
			Bundle bundle = UrlScheme.getParamMap(url);
			Set<String> keys = bundle.keySet();
			Iterator<String> it = keys.iterator();
			while(it.hasNext()){
				String key= it.next();
				getIntent().putExtra(key, bundle.getString(key));
			}
			
			
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			// commitAllowingStateLoss lets the add go through even if state was already saved.
			transaction.add(R.id.content_frame, fragment).commitAllowingStateLoss();

			findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}
	
	public void setTitle(String title){
		getNavigator().setTitle(title);
	}

	/**
	 * Overrides the margin set in onCreate: only the status bar height stays on API 19+, and zero
	 * below it.
	 */
	public void hideNaviBar() {
		View framelayoutV = findViewById(R.id.content_frame);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) framelayoutV.getLayoutParams();
		if (Build.VERSION.SDK_INT >= 19) {
			layoutParams.setMargins(0, IUtil.getStatusHeight(), 0, 0);
		}else {
			layoutParams.setMargins(0, 0, 0, 0);
		}
		framelayoutV.setLayoutParams(layoutParams);
		findViewById(R.id.navigator_bar).setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are forwarded, so the fragment never sees canceled results.
		if(resultCode == Activity.RESULT_OK && fragment!=null){
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}
}
