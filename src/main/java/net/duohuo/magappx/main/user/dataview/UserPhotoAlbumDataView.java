/*
 * Displays one dated album of user photos as a three-column grid, sized to show every row, and
 * opens a full-screen viewer when a photo is tapped. bindView sets the title, computes the grid
 * height from the item count, and either creates the inner GridAdapter or swaps its list. On a
 * tap, the adapter rebuilds one flat list of the photos of every album held by the enclosing
 * DataView adapter. It passes that list to UserPhotoDetailActivity, together with the tapped
 * photo's index in the flat list.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.UserPhotoDetailActivity;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;

public class UserPhotoAlbumDataView extends DataView<UserPhotoAlbumItem> {

	/**
	 * Columns per row, used both for setNumColumns and for the row count in bindView.
	 */
	private int itemLineCounts = 3;

	@BindView(R.id.icon_grid)
	GridView gridView;

	@BindView(net.duohuo.core.R.id.title)
	TextView titleV;

	private int itemHeight;

	private GridAdapter adapter;

	public UserPhotoAlbumDataView(Context context) {
		super(context);
		setView(LayoutInflater.from(context).inflate(R.layout.item_user_photo_album, null));

		// Row height is a third of the display width minus 22 dp. On a 1080 px display where
		// dip2px(22) gives 66, itemHeight = (1080 - 66) / 3 = 338.
		itemHeight = (IUtil.getDisplayWidth() - IUtil.dip2px(context,22)) / 3;

		// Removes the grid's press highlight and its over-scroll effect.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	@Override
	public void bindView(UserPhotoAlbumItem data) {
		// A missing album or item list leaves the previous content in place.
		if (data == null || data.getItems() == null) {
			return;
		}
		
		titleV.setText(data.getCreate_time_str());

		// Rows are the item count divided by three, rounded up: 7 items give 7 / 3 = 2, plus 1 for
		// the remainder, so 3 rows.
		int itemLine = data.getItems().size() / itemLineCounts + (data.getItems().size() % itemLineCounts == 0 ? 0 : 1);

		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();
		// The grid gets the full height of all its rows, so it shows every photo without scrolling
		// itself. The cast requires the grid's layout params to be LinearLayout ones.
		layoutParams.height = itemHeight * itemLine;
		gridView.setLayoutParams(layoutParams);

		gridView.setNumColumns(itemLineCounts);

		// The adapter is created once per view; after that, only its list is replaced and the grid
		// is notified.
		if (adapter== null) {
			adapter = new GridAdapter(context, data.getItems());
			gridView.setAdapter(adapter);
		} else {
			adapter.setmDatas(data.getItems());
			adapter.notifyDataSetChanged();
		}
	}




	private class GridAdapter extends BaseAdapter implements View.OnClickListener{
		private LayoutInflater inflater;
		private int picWidth;
		private int rightMargin;
		Context context;
		private List<UserPhotoAlbumItem.ItemsBean> mDatas;


		public GridAdapter(Context context, List<UserPhotoAlbumItem.ItemsBean> items) {
			inflater = LayoutInflater.from(context);
			this.context = context;
			this.mDatas = items;
			// Picture side is (display width - 25 dp) / 3, slightly less than itemHeight, which
			// leaves room for the 3 dp right and bottom margins. With dip2px(25) = 75 on a 1080 px
			// display, that is 335.
			picWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(context ,25))/3;
			rightMargin = IUtil.dip2px(context,3);

		}

		public void setmDatas(List<UserPhotoAlbumItem.ItemsBean> items) {
			mDatas = items;
		}

		@Override
		public int getCount() {
			return mDatas.size();
		}

		@Override
		public Object getItem(int position) {
			return mDatas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_icon, parent, false);
				viewHolder = new ViewHolder();
				viewHolder.iv = (FrescoImageView) convertView.findViewById(R.id.pic);
				viewHolder.playV = (ImageView) convertView.findViewById(R.id.play);
				convertView.setTag(viewHolder);

				// Margins and square size are set only when a cell is first inflated; recycled
				// cells keep them.
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.iv.getLayoutParams();
				layoutParams.rightMargin = rightMargin;
				layoutParams.bottomMargin = rightMargin;
				layoutParams.width = picWidth;
				layoutParams.height = picWidth;
				viewHolder.iv.setLayoutParams(layoutParams);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// Skips binding for positions beyond the current list.
			if (position < mDatas.size()) {
				UserPhotoAlbumItem.ItemsBean item = mDatas.get(position);
				viewHolder.iv.setWidthAndHeight(picWidth, picWidth);
				viewHolder.iv.loadView(item.getUrl(), R.color.image_def);
				viewHolder.iv.setOnClickListener(this);
				// The position stored on the image is read back in onClick to find which photo was
				// tapped. The holder lives on convertView's tag, so the two tags do not clash.
				viewHolder.iv.setTag(position);
				// The play marker shows only for items with a video URL.
				viewHolder.playV.setVisibility(TextUtils.isEmpty(item.getVideo_url()) ? View.GONE : View.VISIBLE);
			}
			
			return convertView;
		}


		class ViewHolder {
			public FrescoImageView iv;
			public ImageView playV;
		}

		/**
		 * Reused across clicks and reset at the start of onClick.
		 */
		int preSize = 0;
		ArrayList<UserPhotoAlbumItem.ItemsBean> pics = new ArrayList<>(20);
		@Override
		public void onClick(View v) {
			preSize = 0 ;
			pics.clear();
			// collect the pictures of all albums; preSize counts those of the albums before this one
			if(UserPhotoAlbumDataView.this.getAdapter()!=null && UserPhotoAlbumDataView.this.getAdapter().getValues()!=null) {

				// Every entry of the enclosing adapter's values is cast to a TypeBean holding a
				// UserPhotoAlbumItem, so that list may contain only album rows.
				for (int i = 0; i < UserPhotoAlbumDataView.this.getAdapter().getValues().size(); i++) {
					TypeBean typeBean = (TypeBean<?>)UserPhotoAlbumDataView.this.getAdapter().getValues().get(i);
					List<UserPhotoAlbumItem.ItemsBean> albumItems = ((UserPhotoAlbumItem) typeBean.getData()).getItems();
					if (albumItems != null) {
						pics.addAll(albumItems);
					}
					// preSize ends as the photo count of all albums before this view's position.
					// With album sizes 4, 2 and 5 and this view at position 2, preSize is 4 + 2 =
					// 6.
					if(i<UserPhotoAlbumDataView.this.getPosition()) {
						preSize = pics.size();
					}
				}
			}
			Intent intent = new Intent(context, UserPhotoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("picList",pics);
            intent.putExtras(bundle);
            // Index into the flat list. In that example, tapping the second photo (tag 1) gives 1
            // + 6 = 7.
            intent.putExtra("position",(int)v.getTag() + preSize);
            context.startActivity(intent);
			// The zoom-in transition is applied only when the context is an Activity.
			if (context instanceof Activity) {
				((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
			}
		}
	}
}
