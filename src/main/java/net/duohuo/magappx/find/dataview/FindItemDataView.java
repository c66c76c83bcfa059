/*
 * Renders one FindItem as a list row. bindView copies the title, click count, date and an optional
 * cover picture into the bound views, and turns the item's isDated code into a coloured status
 * badge. A tap anywhere on the row passes the item's link to UrlScheme.toUrl.
 */
package net.duohuo.magappx.find.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.find.model.FindItem;

public class FindItemDataView extends DataView<FindItem>{

	@BindView(R.id.pic)
	FrescoImageView picV;
	@BindView(R.id.name)
	TextView nameV;
	@BindView(R.id.click_count)
	TextView clickCountV;
	@BindView(R.id.process)
	TextView processV;
	@BindView(R.id.date)
	TextView dateV;
	@BindView(R.id.find_layout)
	@ClickAlpha
	View findLayoutV;

	public FindItemDataView(Context context) {
		super(context);
		// The layout must contain every id bound above, because the binding class looks each one
		// up as required.
		View view = View.inflate(context, R.layout.find_item,null);
		setView(view);
	}

	@Override
	public void bindView(FindItem data) {
		if(data!=null){
			nameV.setText(data.getTitle());
			clickCountV.setText(data.getClickShow()+"");
			// Made visible again first because a row may be reused after an earlier item hid the
			// badge.
			processV.setVisibility(View.VISIBLE);
			// Codes 1, 2 and 3 select "ended" (grey), "about to start" (red) and "in progress".
			// Any other value, such as 0, hides the badge.
			if(1==data.getIsDated()){
				processV.setText("已经结束");
				processV.setBackgroundResource(R.drawable.btn_rectangle_grey);
			}else if(2==data.getIsDated()){
				processV.setText("即将开始");
				processV.setBackgroundResource(R.drawable.btn_rectangle_red);
			}else if(3==data.getIsDated()){
				processV.setText("正在进行");
				processV.setBackgroundResource(R.drawable.btn_rectangle_link);
			}else{
				processV.setVisibility(View.GONE);
			}
			dateV.setText(data.getCreateTimeCp());
			// Only a null URL hides the picture; an empty string still shows and loads the view.
			boolean has = data.getCoverPicUrl() != null;
			picV.setVisibility(!has ? View.GONE : View.VISIBLE);
			if (has) {
				// A ratio of 2 makes the image half as tall as it is wide: a row 600 px wide gets
				// a 300 px tall picture.
				picV.setAspectRatio(2);
				picV.loadView(data.getCoverPicUrl(), R.color.grey_bg);
			}
		}
	}

	@OnClick(R.id.find_layout)
	public void findLayoutClick(View v) {
		UrlScheme.toUrl(context, getData().getLink());
	}
}
