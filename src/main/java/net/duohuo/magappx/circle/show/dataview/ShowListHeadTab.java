/*
 * Builds a tab strip for the show list header from one layout that holds two alternative rows. One
 * is a row of up to four labelled tabs, shown by the varargs constructor. The other is a two-tab
 * nearby row with a screen button, shown by the context-only constructor. A click recolours the
 * chosen tab and its underline and reports the index to an OnTabChangeListener. tabsAddTo and
 * nearTabsAddTo move a row between its own box and another parent, and isOutParent tells whether
 * the box has moved up past a given line.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.magapp.R;

public class ShowListHeadTab implements View.OnClickListener {
	/**
	 * Root of the inflated layout. Both rows live in it until tabsAddTo or nearTabsAddTo moves
	 * them elsewhere.
	 */
	public ViewGroup tabsBox;
	@BindView(R.id.tabs)
	ViewGroup tabsLayout;

	@BindView(R.id.near_tabs)
	ViewGroup nearTabs;

	@BindView(R.id.nearby_dynamic)
	TextView nearbyDynamic;

	@BindView(R.id.nearby_user)
	TextView nearbyUser;

	@BindView(R.id.list_line_left)
	View listLineLeft;

	@BindView(R.id.list_line_right)
	View listLineRight;

	/**
	 * Only the length of this array is read, by bindTab, as the number of tab slots to restyle.
	 */
	TextView filterVs[];
	View filterLines[];

	@BindColor(R.color.grey_shallow)
	int grey_shallow;

	@BindColor(R.color.grey_dark)
	int grey;

	/**
	 * Index of the selected tab. The value -1 matches no tag, so if bindTab runs before any
	 * selection, every slot turns shallow grey.
	 */
	private int tab = -1;
	OnTabChangeListener onTabChangeListener;
	OnScreenListener onScreenListener;
	
	/**
	 * Shows the labelled row and hides the nearby row. Slot 0 is drawn as selected even though tab
	 * stays -1 until a click or a call to setTab.
	 */
	public ShowListHeadTab(Context context , String... tab) {
		tabsBox = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.show_list_head_tabs, null);
		ButterKnife.bind(this, tabsBox);
		tabsLayout.setVisibility(View.VISIBLE);
		nearTabs.setVisibility(View.GONE);
		filterVs = new TextView[tab.length];
		filterLines = new View[filterVs.length];
		// The layout holds four tab slots, so at most four labels are used. With 2 labels, slots 2
		// and 3 are removed, so the first two slots remain for the labels.
		int size = tab.length > 4 ? 4 : tab.length;
		for (int i = 0; i < 4 -size; i++) {
			// Removing the child at index size each time works because the later children shift
			// down. With 1 label, index 1 is removed three times, which leaves only slot 0.
			ViewGroup child = (ViewGroup) tabsLayout.getChildAt(size);
			tabsLayout.removeView(child);
		}
		for (int i = 0; i < size; i++) {
			ViewGroup child = (ViewGroup) tabsLayout.getChildAt(i);
			TextView textView = (TextView) child.getChildAt(0);
			textView.setText(tab[i]);
			// The tag holds the slot index, and onClick and bindTab read it back to know which tab
			// a view is.
			textView.setTag(i);
			textView.setOnClickListener(this);
		}
		ViewGroup child = (ViewGroup) tabsLayout.getChildAt(0);
		TextView textView = (TextView) child.getChildAt(0);
		View line = child.getChildAt(1);
		textView.setTextColor(grey);
		line.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Shows the nearby row instead of the labelled one; the labelled-tab arrays are not created in
	 * this mode.
	 */
	public ShowListHeadTab(Context context) {
		tabsBox = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.show_list_head_tabs, null);
		ButterKnife.bind(this, tabsBox);
		tabsLayout.setVisibility(View.GONE);
		nearTabs.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Marks the nearby-user tab as chosen and reports index 1 to the listener, if one is set.
	 * leftClick is its mirror and reports 0.
	 */
	@OnClick(R.id.nearby_user)
	public void rightClick(){
		listLineLeft.setVisibility(View.VISIBLE);
		listLineRight.setVisibility(View.INVISIBLE);
		nearbyDynamic.setTextColor(grey_shallow);
		nearbyUser.setTextColor(grey);
		if (onTabChangeListener != null) {
			onTabChangeListener.onTabChange(1);
		}
	}
	
	@OnClick(R.id.nearby_dynamic)
	public void leftClick(){
		listLineLeft.setVisibility(View.INVISIBLE);
		listLineRight.setVisibility(View.VISIBLE);
		nearbyDynamic.setTextColor(grey);
		nearbyUser.setTextColor(grey_shallow);
		if (onTabChangeListener != null) {
			onTabChangeListener.onTabChange(0);
		}
	}
	
	@OnClick(R.id.screen)
	public void screenClick(){
		if (onScreenListener != null) {
			onScreenListener.onScreen();
		}
	}

	public void setVisible(int visible) {
		tabsBox.setVisibility(visible);
	}

	public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
		this.onTabChangeListener = onTabChangeListener;
	}
	
	public void setOnScreenListener(OnScreenListener onScreenListener) {
		this.onScreenListener = onScreenListener;
	}

	/**
	 * Restyles each slot by comparing its tag with tab. The match gets the dark colour and a
	 * visible underline. The others get the shallow colour and an INVISIBLE underline, which still
	 * keeps its space.
	 */
	public void bindTab() {
		for (int i = 0; i < filterVs.length; i++) {
			ViewGroup child = (ViewGroup) tabsLayout.getChildAt(i);
			TextView textView = (TextView) child.getChildAt(0);
			View line = child.getChildAt(1);
			int tag = (int) textView.getTag();
			if (tab == tag) {
				textView.setTextColor(grey);
				line.setVisibility(View.VISIBLE);
			} else {
				textView.setTextColor(this.grey_shallow);
				line.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// The tag is the slot index, so a click on the third tab reports 2.
		Integer tag = (Integer) v.getTag();
		if (onTabChangeListener != null) {
			onTabChangeListener.onTabChange(tag);
		}
		this.tab = (int) v.getTag();
		bindTab();
	}
	
	/**
	 * Selects a tab without telling the listener, unlike onClick.
	 */
	public void setTab(int tab) {
		this.tab = tab;
		bindTab();
	}

	public interface OnTabChangeListener {
		public void onTabChange(int currentTab);
	}
	
	public interface OnScreenListener {
		public void onScreen();
	}

	public View getTabs() {
		return tabsLayout;
	}

	public void resetTabs() {
		tabsAddTo(tabsBox);
	}

	/**
	 * Moves the labelled row into box unless it is already there. Once the row has been laid out,
	 * the old parent's height is first pinned to the row height plus one pixel, so the emptied
	 * parent keeps its size. For example, a 120px row leaves a 121px parent.
	 */
	public void tabsAddTo(ViewGroup box) {
		ViewGroup nowp = (ViewGroup) tabsLayout.getParent();
		if (box != nowp) {
			if (tabsLayout.getHeight() > 0) {
				ViewGroup.LayoutParams lp = nowp.getLayoutParams();
				lp.height = tabsLayout.getHeight() + 1;
				nowp.setLayoutParams(lp);
			}
			nowp.removeView(tabsLayout);
			box.addView(tabsLayout);
		}
	}

	public void nearResetTabs() {
		nearTabsAddTo(tabsBox);
	}

	/**
	 * Works like tabsAddTo, but for the nearby row.
	 */
	public void nearTabsAddTo(ViewGroup box) {
		ViewGroup nowp = (ViewGroup) nearTabs.getParent();
		if (box != nowp) {
			if (nearTabs.getHeight() > 0) {
				ViewGroup.LayoutParams lp = nowp.getLayoutParams();
				lp.height = nearTabs.getHeight() + 1;
				nowp.setLayoutParams(lp);
			}
			nowp.removeView(nearTabs);
			box.addView(nearTabs);
		}
	}

	public boolean isOutParent() {
			return isOutParent(0);
	}

	/**
	 * The condition reduces to the root's top being above startline. For example, with height 100
	 * and startline 0, it is true once bottom is 99 or less. It is false before layout, while the
	 * height is 0.
	 */
	public boolean isOutParent(int startline) {
		if (tabsBox.getHeight() > 0 && getRootView().getBottom() <= tabsBox.getHeight() - 1 + startline) {
			return true;
		}
		return false;
	}

	public View getRootView() {
		return tabsBox;
	}

}
