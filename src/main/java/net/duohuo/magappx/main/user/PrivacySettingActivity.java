/*
 * Edits three privacy settings: whether chat applications are allowed, who may see the home page
 * (five choices) and how far back activity records are visible (four choices). Each tap updates
 * the screen at once and sends the choice to the server; the stored UserPreference is written on
 * success and the screen is restored from it on failure, while chat is also saved before its
 * request. onCreate reads the stored privacy and role into the check marks, and onStart refreshes
 * the chat toggle. preViewId and the stored role keep repeat taps on the same choice from sending
 * again.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("privacySetting")
public class PrivacySettingActivity extends MagBaseActivity {
	@BindView(R.id.chat_apply)
	ToggleButton chatApplyV;
	@BindView(R.id.blacklist_layout)
	LinearLayout blacklistLayout;
	


	/**
	 * Not injected; assigned in onCreate and read later by the request callbacks.
	 */
	UserPreference preference;
	//隐私设置开始
	@BindView(R.id.self_see_icon)
	ImageView selfSeeIcon;
	@BindView(R.id.all_see_icon)
	ImageView allSeeIcon;
	@BindView(R.id.fans_see_icon)
	ImageView fansSeeIcon;
	@BindView(R.id.attention_see_icon)
	ImageView attentionSeeIcon;
	@BindView(R.id.eachother_see_icon)
	ImageView eachotherSeeIcon;
	//隐私设置结束
	
	int ALL=1;//全部可见
	int SELF=2;//仅自己可见
	int FANS=3;//粉丝可见
	int ATTENTION=4;//我关注的人可见
	int EACHOTHER=5;//相互关注的人可见
	/**
	 * Id of the last tapped visibility row, or -1; setSeeClick ignores a tap on that same row, and
	 * a failed request resets it to -1 so the choice can be retried. At -1 even the stored choice
	 * is sent again.
	 */
	int preViewId = -1;
	
	//活动参与记录可见时间开始
	@BindViews({R.id.allIcon,R.id.tenDayIcon,R.id.monthIcon,R.id.yearIcon})
	View timeIconVs[];
	
	/**
	 * Rows and check marks are paired by index, and the index is the role value, from allLayout at
	 * 0 to yearLayout at 3.
	 */
	@BindViews({R.id.allLayout,R.id.tendDayLayout,R.id.monthLayout,R.id.yearLayout})
	View timeLayoutVs[];
	
	//活动参与记录可见时间结束
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_setting);
		ButterKnife.bind(this);
		
		setDataNavi();
		// Must be set before any request callback runs, since those callbacks use this field.
		preference=Ioc.get(UserPreference.class);
		setPrivacyVisible(preference.getPrivacy());
		setActivityRole(preference.getRole());
		
	}
	
	private void setDataNavi() {
		setTitle("隐私设置");
	}

	
	@Override
	protected void onStart() {
		super.onStart();
		setState();
	}

	private void setState() {
		UserPreference preference = Ioc.get(UserPreference.class);
		chatApplyV.setChecked(preference.isChat());
	}

	@OnClick(R.id.blacklist_layout)
	void blackClick(){
		startActivity(new Intent(this, BlackListActivity.class));
	}
	
	@OnClick(R.id.chat_apply)
	public void chatApplyClick() {
		// A ToggleButton has already flipped when its click is handled, so this is the new state.
		boolean isChecked = chatApplyV.isChecked();
		UserPreference preference = Ioc.get(UserPreference.class);
		preference.setChat(isChecked);
		preference.commit();
		toNet(isChecked);
	}
	
	public void toNet(final boolean ischecked){
		
		Net net = Net.url("https://site.example/mag/user/v1/user/privacyChatSetting");
		// Checked is sent as "1", unchecked as "-1".
		net.param("type", ischecked ? "1" : "-1");
		net.get(new Task<Result>() {
			@Override
			public void onResult(Result resultObj) {
				if (resultObj.success()) {
					preference.setChat(ischecked);
					preference.commit();
				} else {
					// When the server rejects the change, chat is reverted to the previous value
					// and the toggle is refreshed from that.
					UserPreference preference = Ioc.get(UserPreference.class);
					preference.setChat(!ischecked);
					preference.commit();
					setState();
				}
			}
		});
	}
	
	public void toNetSetHome(final int type) {
		// The check mark moves at once; the preference is saved only on success, and a failed
		// request restores the check mark from the stored value.
		setPrivacyVisible(type);
		Net net=Net.url(API.User.setHomeVisible);
		net.param("type", type);
		net.post( new Task<Result>(){
			@Override
			public void onResult(Result o) {
				if(o.success()){
					preference.setPrivacy(type);
					preference.commit();
				}else{
					setPrivacyVisible(preference.getPrivacy());
					preViewId = -1;
				}
			}
		});
	}
	
	/**
	 * Shows only the mark whose constant equals type; a value outside 1 to 5 leaves all five
	 * hidden.
	 */
	public void setPrivacyVisible(int type){
		allSeeIcon.setVisibility((type==ALL)?View.VISIBLE:View.INVISIBLE);
		selfSeeIcon.setVisibility((type==SELF)?View.VISIBLE:View.INVISIBLE);
		fansSeeIcon.setVisibility((type==FANS)?View.VISIBLE:View.INVISIBLE);
		attentionSeeIcon.setVisibility((type==ATTENTION)?View.VISIBLE:View.INVISIBLE);
		eachotherSeeIcon.setVisibility((type==EACHOTHER)?View.VISIBLE:View.INVISIBLE);
	}

	@OnClick({ R.id.self_see_layout, R.id.all_see_layout, R.id.fans_see_layout,
			R.id.attention_see_layout, R.id.eachother_see_layout })
	public void setSeeClick(View view) {
		if (preViewId != view.getId()) {
			switch (view.getId()) {
			case R.id.all_see_layout:
				toNetSetHome(ALL);
				break;
			case R.id.self_see_layout:
				toNetSetHome(SELF);
				break;
			case R.id.fans_see_layout:
				toNetSetHome(FANS);
				break;
			case R.id.attention_see_layout:
				toNetSetHome(ATTENTION);
				break;
			case R.id.eachother_see_layout:
				toNetSetHome(EACHOTHER);
				break;
			}
			preViewId = view.getId();
		}
	}
	
	@OnClick({R.id.allLayout,R.id.tendDayLayout,R.id.monthLayout,R.id.yearLayout})
	public void setActivityRoleClick(View view){
		// Example: tapping monthLayout matches at i = 2; if the stored role is already 2 nothing
		// happens, otherwise mark 2 is shown and type 2 is sent.
		for(int i=0;i<4;i++){
			if(timeLayoutVs[i].getId()==view.getId()){
				if(preference.getRole()==i){
					return;
				}
				setActivityRole(i);
				toNetSetActivityRole(i);
			}
		}
	}

	public void toNetSetActivityRole(final int type) {
		Net net = Net.url(API.User.activityRoleSetting);
		net.param("type", type);
		net.post(new Task<Result>() {
			@Override
			public void onResult(Result o) {
				if (o.success()) {
					preference.setRole(type);
					preference.commit();
				} else {
					// Failure restores the marks from the stored role; there is no tap guard here
					// to reset, since the guard reads the stored role.
					setActivityRole(preference.getRole());
				}
			}
		});
	}
	
	public void setActivityRole(int type) {
		for(int i=0;i<4;i++){
			if(i==type){
				timeIconVs[i].setVisibility(View.VISIBLE);
			}else{
				timeIconVs[i].setVisibility(View.INVISIBLE);
			}
		}
	}
}
