/*
 * Shows one page of a shared gift list in a grid: the page number and page size turn each grid
 * position into an index in the full list. Each cell inflates two layouts, a plain one and a
 * selected one, and the item's select flag decides which of them is visible. Several adapters can
 * share the same list, one per page, each reading only its own slice.
 */
package net.duohuo.magappx.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.GiftListItem;

public class GridViewAdpter extends BaseAdapter{	
	private Context context;
	List<GiftListItem> listItems;
	private int mIndex;
	private int mPargerSize;
	public GridViewAdpter(Context context,List<GiftListItem> array,int mIndex,int mPargerSize) {
		this.context = context;
		this.listItems = array;
		this.mIndex = mIndex;
		this.mPargerSize = mPargerSize;
	}

	@Override
	public int getCount() {
		// Counts the items on this page: a full page if more items lie beyond it, else the
		// remainder; with 10 items and page size 8, page 0 gives 8 and page 1 gives 10 - 8 = 2.
		return listItems.size() > (mIndex + 1) * mPargerSize ? mPargerSize:listItems.size() - mIndex * mPargerSize;
	}

	@Override
	public Object getItem(int position) {
		return listItems.get(mIndex * mPargerSize + position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the item's index in the full list, not its position within the page.
		return mIndex * mPargerSize + position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Both the plain and the selected views are looked up once here and cached in the tag,
			// so recycled cells skip findViewById.
			convertView = View.inflate(context, R.layout.gift_gridview_item, null);
			//未选择
			holder.iconItem =  convertView.findViewById(R.id.icon_item);
			holder.name = (TextView) convertView.findViewById(R.id.textView);
			holder.icon = (FrescoImageView) convertView.findViewById(R.id.icon_scroll);
			holder.integral = (TextView) convertView.findViewById(R.id.integral);
			//选择后
			holder.iconItem2 =  convertView.findViewById(R.id.icon_item2);
			holder.name2 = (TextView) convertView.findViewById(R.id.textView2);
			holder.icon2 = (FrescoImageView) convertView.findViewById(R.id.icon_scroll2);
			holder.integral2 = (TextView) convertView.findViewById(R.id.integral2);
			holder.popularity = (TextView) convertView.findViewById(R.id.popularity2);
			holder.icon3 = (FrescoImageView) convertView.findViewById(R.id.icon_scroll3);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Turns the page position into a list index, e.g. page 1, size 8, position 2 gives 8 + 2 =
		// 10.
		int pos = position +  mIndex * mPargerSize;
		String name = listItems.get(pos).getName();
		String src = listItems.get(pos).getPic_tburl();
		int isSelect = listItems.get(pos).getIsSelect();
		String integral = listItems.get(pos).getPrice_str();
		String hot = listItems.get(pos).getHot_str();
		
		// Both layouts get the same name, image and price, so switching the selection only has to
		// toggle visibility.
		holder.name.setText(name);
		holder.icon.loadView(src, R.color.image_def);
		holder.integral.setText(integral);
		holder.name2.setText(name);
		holder.icon2.loadView(src, R.color.image_def);
		holder.icon3.loadView(src, R.color.image_def);
		holder.integral2.setText(integral);
		holder.popularity.setText(hot);
		
		
		// Only a flag of exactly 1 shows the selected layout; any other value shows the plain one.
		if(isSelect == 1){
			holder.iconItem2.setVisibility(View.VISIBLE);
			holder.iconItem.setVisibility(View.GONE);
		}else{
			holder.iconItem.setVisibility(View.VISIBLE);
			holder.iconItem2.setVisibility(View.GONE);
		}
		
		
		return convertView;
	}

	static class ViewHolder {
		private View iconItem;
		private TextView name;
		private FrescoImageView icon;
		private TextView integral;
		private View iconItem2;
		private TextView name2;
		private FrescoImageView icon2;
		private TextView integral2;
		private TextView popularity;
		private FrescoImageView icon3;
	}

}
