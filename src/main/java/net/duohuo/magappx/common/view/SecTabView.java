/*
 * Horizontally scrolling row of tabs built from a list of Tab models. addTabs inflates one item
 * per tab and selects the first. setCurrent restyles every item, moves a bound ViewPager and
 * scrolls the row. With a pager bound, taps change the page and its page-selected callback calls
 * setCurrent; without one, taps select directly and go to OnTabClickListener. Each item holds text
 * at child 0, a dot at 1, an underline at 2 and a marker at 3.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Tab;

public class SecTabView extends LinearLayout {

	ViewPager pageV;
	LayoutInflater inflater;
	LinearLayout tabsLine;
	HorizontalScrollView scrollView;
	List<Tab> tabs;
	int color_link, color_normal;
	OnTabClickListener onTabClickListener;
	ViewPager.OnPageChangeListener onPageChangeListener;

	public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
		this.onTabClickListener = onTabClickListener;
	}

	public SecTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		// In a layout editor nothing is inflated, so tabsLine and scrollView stay null.
		if (!isInEditMode()) {
			View v = inflater.inflate(R.layout.view_sec_tab, null);
			LayoutParams params = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			this.addView(v, params);
			tabsLine = (LinearLayout) findViewById(R.id.view_sec_tabs);
			scrollView = (HorizontalScrollView) findViewById(R.id.scrollview);
			color_link = getResources().getColor(R.color.grey_dark);
			color_normal = getResources().getColor(R.color.grey_shallow);
		}
	}

	public void clear() {
		tabsLine.removeAllViews();
	}

	/**
	 * The index is the tapped item's position in tabsLine. With a pager only the page changes,
	 * bindPage's listener then runs setCurrent, and OnTabClickListener is not called.
	 */
	OnClickListener onTabClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (pageV != null) {
				pageV.setCurrentItem(tabsLine.indexOfChild(v));
			} else {
				int index = tabsLine.indexOfChild(v);
				setCurrent(tabsLine.indexOfChild(v));
				if(onTabClickListener != null){
					onTabClickListener.onTab(tabs.get(index),index);
				}
			}
		}
	};

	/**
	 * Order matters: addTabs gives items weight 1 only while the more layout is hidden, so tabs
	 * added before this call keep equal weights.
	 */
	public void setMore(OnClickListener listener) {
		tabsLine.setPadding(0, 0, IUtil.dip2px(getContext(), 40), 0);
		View moreV = findViewById(R.id.morelayout);
		moreV.setVisibility(VISIBLE);
		findViewById(R.id.more).setOnClickListener(listener);
	}

	/**
	 * The selected item gets its dot hidden, 17sp text, a visible underline and color_link. The
	 * others get 15sp text and color_normal, and their underline is INVISIBLE, so it keeps its
	 * space. i must be a valid child index because v is used without a check.
	 */
	public void setCurrent(int i) {
		for (int j = 0; j < tabsLine.getChildCount(); j++) {
			ViewGroup itemV = (ViewGroup) tabsLine.getChildAt(j);
			TextView textV = (TextView) itemV.getChildAt(0);
			View lineV = itemV.getChildAt(2);
			if(i == j){
				itemV.getChildAt(1).setVisibility(View.GONE);
				textV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
				lineV.setVisibility(View.VISIBLE);
			}else {
				textV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				lineV.setVisibility(View.INVISIBLE);
			}
			textV.setTextColor(i == j ? color_link : color_normal);
		}
		 View v = tabsLine.getChildAt(i) ;
		 if(pageV != null){
			 pageV.setCurrentItem(i);
		 }
		 // Scrolls so the row starts one item-width before the selected item; e.g. left 400 and
		 // width 120 scroll to 280.
		 scrollView.smoothScrollTo(v.getLeft()-v.getWidth(), 0) ;
	}

	/**
	 * Rebuilds the row from scratch. Each item shows the tab name and uses it as its tag. A
	 * failure on one tab is printed and that tab is skipped.
	 */
	public void addTabs(List<Tab> tabs) {
		clear();
		for (int i = 0; i < tabs.size(); i++) {
			try {
				Tab tab = tabs.get(i);
				ViewGroup item = (ViewGroup) inflater.inflate(
						R.layout.view_sec_tab_item, null);
				TextView text = (TextView) item.getChildAt(0);
				text.setText(tab.name);
				item.setTag(tab.name);
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				if(findViewById(R.id.morelayout).getVisibility() != VISIBLE){
					params.weight = 1;
				}
				tabsLine.addView(item,params);
				// This styling is overwritten by setCurrent(0) below, which applies color_link.
				if (i == 0) {
					text.setTextColor(getResources().getColor(R.color.link));
					text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
				}
				item.getChildAt(1).setVisibility(View.GONE);
				if(tab.dot > 0){
					item.getChildAt(1).setVisibility(View.VISIBLE);
				}
				// The marker at child 3 shows only when sort_id is non-empty.
				if (!TextUtils.isEmpty(tab.sort_id)) {
					item.getChildAt(3).setVisibility(View.VISIBLE);
				}
				item.setOnClickListener(onTabClick);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		LayoutParams params = (LayoutParams) tabsLine.getLayoutParams();
		params.width = LayoutParams.WRAP_CONTENT;
		// Wrap content with the display width as minimum: a few tabs fill the screen, many tabs
		// scroll.
		tabsLine.setMinimumWidth(IUtil.getDisplayWidth());
		tabsLine.setLayoutParams(params);
		this.tabs = tabs;
		if(tabs.size() > 0 ){
			setCurrent(0);
		}
	}

	/**
	 * Keeps the selection in step with the pager and passes all three callbacks on to the listener
	 * from setOnPageChangeListener, which is read at call time, so it may be set before or after
	 * binding.
	 */
	public void bindPage(ViewPager page) {
		pageV = page;
		pageV.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int po) {
				setCurrent(po);
				if(onPageChangeListener != null){
					onPageChangeListener.onPageSelected(po);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				if(onPageChangeListener != null){
					onPageChangeListener.onPageScrolled(arg0, arg1, arg2);
				}
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
				if(onPageChangeListener != null){
					onPageChangeListener.onPageScrollStateChanged(arg0);
				}
			}
		});
	}
	
	
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
		this.onPageChangeListener = onPageChangeListener;
	}

	/**
	 * index must be a valid child index; only the dot is shown and the styling is unchanged.
	 */
	public void showTabDot(int index){
		ViewGroup item = (ViewGroup) tabsLine.getChildAt(index);
		item.getChildAt(1).setVisibility(View.VISIBLE);
	}

	/**
	 * Gets the tapped Tab and its index; called only when no pager is bound.
	 */
	public interface OnTabClickListener{
		void onTab(Tab tab,int index);
	}
}
