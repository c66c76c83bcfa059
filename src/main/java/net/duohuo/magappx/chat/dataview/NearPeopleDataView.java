/*
 * Shows one nearby user in a list row and opens that user's home page on tap. bindView fills the
 * avatar, an optional certification badge, the name, the distance text, the sex icon and the
 * background colour, the age, the level icon, an optional medal and the signature from a
 * NearByUserInfo. nearUserClick reads the bound data, so it does nothing until bindView has
 * supplied some.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class NearPeopleDataView extends DataView<NearByUserInfo> {

    @BindView(R.id.near_by_avatar)
    FrescoImageView nearByAvatar;
    @BindView(R.id.near_by_name_tv)
    TextView nearByNameTv;
    @BindView(R.id.near_by_distance_time_tv)
    TextView nearByDistanceTimeTv;
    @BindView(R.id.near_by_sex_img)
    ImageView nearBySexImg;
    @BindView(R.id.near_by_year_tv)
    TextView nearByYearTv;
    @BindView(R.id.near_by_sign_tv)
    TextView nearBySignTv;
    @BindView(R.id.near_by_sex_year_layout)
    LinearLayout nearBySexYearLayout;
    /**
     * The ClickAlpha mark is matched by the proxy, which hands this view to IUtil.touchAlpha
     * during inject.
     */
    @ClickAlpha
    @BindView(R.id.near_by_level)
    FrescoImageView nearByLevel;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.medal)
    FrescoImageView medalV;
    public NearPeopleDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.near_people_item, null));
    }

    @Override
    public void bindView(NearByUserInfo data) {
        nearByAvatar.loadView(data.getHead(),R.drawable.default_avatar,true);
        // A null or empty badge URL hides the badge. Otherwise it is made visible again before
        // loading, so a reused row shows it again.
        if(TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(),R.color.image_def);
        }
        nearByNameTv.setText(data.getName());
        nearByDistanceTimeTv.setText(data.getDistance_info());
        // Sex 1 selects the male icon and background, and 2 selects the female ones. Any other
        // value hides the icon but still applies the male background behind the age.
        if(data.getSex()==1) {
            nearBySexImg.setVisibility(View.VISIBLE);
            nearBySexImg.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_male_new));
            nearBySexYearLayout.setBackgroundResource(R.drawable.shape_near_by_male);
        }else if(data.getSex()==2){
            nearBySexImg.setVisibility(View.VISIBLE);
            nearBySexImg.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_female_new));
            nearBySexYearLayout.setBackgroundResource(R.drawable.shape_near_by_female);
        }else{
            nearBySexYearLayout.setBackgroundResource(R.drawable.shape_near_by_male);
            nearBySexImg.setVisibility(View.GONE);
        }
        nearByYearTv.setText(data.getBirth_age());
        // The level icon is loaded whatever the URL, with no emptiness check, unlike the badge and
        // the medal.
        FrescoResizeUtil.loadPic(nearByLevel,data.getGroup_ico_src());

        // The medal is shown only for a non-empty URL. Both branches set visibility, so earlier
        // data never leaks through.
        if (!TextUtils.isEmpty(data.getMedalPicUrl())) {
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV,data.getMedalPicUrl());
        } else {
            medalV.setVisibility(View.GONE);
        }
        nearBySignTv.setText(data.getSign());
    }

    @OnClick(R.id.near_by_user_layout)
    public void nearUserClick(){
        // Guards against a tap that arrives before any data has been bound.
        if(getData()!=null){
            UrlSchemeProxy.userHome(context)
                    .userId(getData().getUser_id())
                    .go();
        }
    }
}
