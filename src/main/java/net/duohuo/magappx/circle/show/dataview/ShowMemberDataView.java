/*
 * Shows one member row. The constructor inflates the member item layout and hands it to a
 * UserNameDataView, which shows the name. bindView loads the avatar and an optional certification
 * badge, and a tap on the row opens that member's home page.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class ShowMemberDataView extends DataView<ShowMember>{

	@BindView(R.id.head)
	FrescoImageView headV;
	
	@BindView(R.id.head_tag)
	FrescoImageView headTag;
	
	@BindView(R.id.user_name)
	TextView nameV;
	
	@BindView(R.id.sex)
	ImageView sexV;
	
	@BindView(R.id.item_member) 
	@ClickAlpha View itemV;
	
	UserNameDataView nameDataView;

	public ShowMemberDataView(Context context) {
		super(context);
		View view = View.inflate(context, R.layout.circle_member_item, null);
		// The name helper is built on the same inflated view that setView then installs.
		nameDataView = new UserNameDataView(context	, view);
		setView(view);
	}
	
	@Override
	public void bindView(ShowMember data) {
		headV.loadView(data.getHead(), R.color.grey_bg, true);
		// TextUtils.isEmpty treats null and "" alike, and either hides the badge. Otherwise the
		// badge is shown and loaded, so a reused row does not keep an earlier badge showing.
		if (TextUtils.isEmpty(data.getCertPicUrl())) {
			headTag.setVisibility(View.GONE);
		}else{
			headTag.setVisibility(View.VISIBLE);
			headTag.loadView(data.getCertPicUrl(), R.color.image_def);
		}
		nameDataView.setData(data);
	}

	@OnClick(R.id.item_member) 
	public void memberClick(View view) {
		// Gives the touch-alpha feedback first, then navigates using the user id of the currently
		// bound data.
		IUtil.touchAlpha(view);
		UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
	}
}
