/*
 * Fills a merchant business card from a MerchantUserBean: card picture, group icon, head image,
 * name, description, phone and shop address. bindView does nothing when the merchant user id is
 * empty; otherwise it makes the card layout visible. Tapping the layout opens the merchant's user
 * home, but only when openBusinessHomePage equals 1.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.MerchantUserBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class BusinessCardDataView extends DataView<MerchantUserBean> {

	
	@BindView(R.id.bussiness_layout)
	View bussinessLayoutV;

	@BindView(R.id.cardpic)
	FrescoImageView cardPicV;

	@BindView(R.id.merchant_group_icon)
	FrescoImageView merchantGroupIconV;

	@BindView(R.id.merchant_name)
	TextView merchantNameV;

	@BindView(R.id.merchant_des)
	TextView merchantDesV;

	@BindView(R.id.merchant_phone) 
	TextView merchantPhoneV;

	@BindView(R.id.merchant_address)
	TextView merchantAddressV;
	
	@BindView(R.id.merchantHead)
	FrescoImageView merchantHeadV;


	public BusinessCardDataView(Context context) {
		super(context);
		View convertView = LayoutInflater.from(context).inflate(R.layout.business_card_view, null);
		setView(convertView);
	}

	@Override
	public void bindView(final MerchantUserBean data) {
		// With an empty id, the method returns before touching any view. The layout keeps whatever
		// visibility the inflated layout or an earlier bind gave it.
		if(TextUtils.isEmpty(data.getMerchantUserId())){
			return;
		}
		bussinessLayoutV.setVisibility(View.VISIBLE);
		cardPicV.loadView(data.getCardPic(), R.color.image_def);
		merchantNameV.setText(data.getMerchantName());
		// The group icon goes through FrescoResizeUtil rather than loadView with a placeholder.
		FrescoResizeUtil.loadPic(merchantGroupIconV, data.getGroupIcon());
		merchantDesV.setText(data.getDes());
		merchantPhoneV.setText(data.getPhone());
		merchantHeadV.loadView(data.getMerchantHead(), R.color.image_def);
		merchantAddressV.setText(data.getShopAddress());
	}

	@OnClick(R.id.bussiness_layout)
	public void bussinessLayoutClick(){
		// Any other flag value, or missing data, makes the tap do nothing.
		if(getData()!=null&&getData().getOpenBusinessHomePage()==1){
			UrlSchemeProxy.userHome(context).userId(getData().getMerchantUserId()).go();
		}
	}
	
}
