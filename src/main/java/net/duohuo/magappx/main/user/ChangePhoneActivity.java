/*
 * Lets the user bind or change the account phone number: first request an SMS code, then submit
 * phone and code to the server. onCreate sets the title, reads the site's country-code list to
 * fill or hide the region picker, and sets the initial button states. codeGet sends the code
 * request and starts the countdown in codeTime. onChangePhone posts the bind request and stores
 * the number in UserPreference. The isCodeGetting flag is shared by codeGet, its callbacks and the
 * countdown, and a captcha-success event on the bus re-runs codeGet between onResume and onStop.
 */
package net.duohuo.magappx.main.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FormUtil;
import net.duohuo.magappx.main.login.CountryChoiceActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("phoneToBind")
public class ChangePhoneActivity extends MagBaseActivity {

	@BindView(R.id.phone)
	EditText phoneV;
	@BindView(R.id.phone_clear)
	ImageView phoneClearV;
	@BindView(R.id.code)
	EditText codeV;
	@BindView(R.id.code_clear)
	ImageView codeClearV;

	@BindView(R.id.code_get)
	TextView codeGetV;
	@BindView(R.id.change_phone_icon)
	ImageView changePhoneIcon;
	@BindView(R.id.change_phone_text)
	TextView changePhoneText;
	@BindView(R.id.change_phone)
	RelativeLayout changePhone;
	
	@BindView(R.id.country)
	TextView countryV;
	@BindView(R.id.region)
	TextView regionV;
	
	@BindView(R.id.layout)
	View layoutV;

	/**
	 * A non-empty code extra makes onCreate switch the title and button text to the binding
	 * wording.
	 */
	@Extra
	String code;

	@Inject
	EventBus bus;

	/**
	 * Wraps the submit button's icon; onChangePhone hands it to the request and checks isLoading
	 * to ignore taps while a bind request is running.
	 */
	LoadingIcon loadingIcon;
	/**
	 * Parsed once in onCreate from SiteConfig.countryCode and read again by codeGet; it may be
	 * null, and both places check for that.
	 */
	JSONArray country;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_change_phone);
		loadingIcon = new LoadingIcon(changePhoneIcon);
		setTitle("更换手机号");
		if (!TextUtils.isEmpty(code)) {
			setTitle("绑定手机");
			changePhoneText.setText("绑定");
		}
		// Sets the clear icons and button alpha for the initial field contents, since no text
		// change has fired yet.
		onTextChanged();
		
		SiteConfig siteConfig = Ioc.get(SiteConfig.class);
		country = JSON.parseArray(siteConfig.countryCode);
		// With zero or one entry there is nothing to choose, so the picker row is hidden; a
		// single-entry list still fills countryV and regionV below.
		if (country == null || country.size() <= 1) {
			layoutV.setVisibility(View.GONE);
		}
		if (country != null && country.size() > 0) {
			countryV.setText(country.getJSONObject(0).getString("country").toString());
			regionV.setText(country.getJSONObject(0).getString("code").toString());
		}

		// Runs before onResume registers the listener for this same event name.
		bus.clearEvents("pic_captcha_success");
	}
	
	private static final int country_choice = 7;
	
	@OnClick(R.id.choice_country)
	public void choiceCountry() {
        Intent it = new Intent();
        it.setClass(this, CountryChoiceActivity.class);
        startActivityForResult(it, country_choice);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelling the picker leaves the current country and region as they were.
		if (resultCode == Activity.RESULT_OK && requestCode == country_choice) {
			String country = data.getStringExtra("country");
			String region = data.getStringExtra("region");
			countryV.setText(country);
			regionV.setText(region);
		}
	}
	@OnClick(R.id.change_phone)
	public void onChangePhone(View view) {
		if(loadingIcon.isLoading()){
			return;
		}
		final String phone = phoneV.getText().toString();
		if(TextUtils.isEmpty(phone)){
			showToast("请输入手机号");
			return;
		}

		// This local shadows the code extra; it holds the SMS code the user typed.
		String code = codeV.getText().toString();
		if(TextUtils.isEmpty(code)){
			showToast("请输入验证码");
			return;
		}

		Net request = Net.url("https://site.example/mag/user/v1/User/bindPhone");
		request.param("phone",phone);
		request.param("code",code);
		request.loading(loadingIcon);
		request.post(new Task<Result>(){
			@Override
			public void onResult(Result data) {
                if(data.success()){
                	UserPreference userPreference = Ioc.get(UserPreference.class);
                	userPreference.setPhone(phone);
					// Only a caller that opened the screen with code extra 1004 gets RESULT_OK and
					// the new phone back; for any other caller no result is set here.
					if ("1004".equals(getIntent().getStringExtra("code"))) {
						Intent it = new Intent();
						it.putExtra("phone", phone);
						getActivity().setResult(Activity.RESULT_OK, it);
					}
                	userPreference.commit();
                	showToast("绑定手机号成功");
                	finish();
                }
			}
		});
	}

	/**
	 * True while a code request or its countdown is active; codeGet, its callbacks and codeTime's
	 * UI step all write it.
	 */
	boolean isCodeGetting = false;

	@OnClick(R.id.code_get)
	public void codeGet() {
		// With several countries the picked region is required, e.g. three entries read regionV;
		// with exactly one, its configured code is used; with none, country_code is sent empty.
		String areaCode = "";
		if (country != null && country.size() > 0) {
			if (country.size() > 1) {
				areaCode = regionV.getText().toString();
				if(TextUtils.isEmpty(areaCode)){
					showToast("请输入区号");
					return;
				}
			} else {
				areaCode = country.getJSONObject(0).getString("code").toString();
				if(TextUtils.isEmpty(areaCode)){
					showToast("请检查后台配置");
					return;
				}
			}
		}

		final String phone = phoneV.getText().toString();
		if(TextUtils.isEmpty(phone)){
			showToast("请输入手机号");
			return;
		}
		// While a request or the 60-second countdown is running, further requests are blocked.
		// onError and a refusal reset the flag so the user can retry.
		if(isCodeGetting){
			return;
		}
		isCodeGetting = true;
		Net request = Net.url("https://site.example/mag/user/v1/User/bindPhoneCode");
		request.param("country_code", areaCode);
		request.param("phone",phoneV.getText().toString());
		request.post(new Task<Result>(){
			@Override
			public void onError() {
				super.onError();
				isCodeGetting = false;
			}
			@Override
			public void onResult(Result data) {
				if(data.success()){
					// The countdown starts only after the server accepts the request, and the
					// button shows the light_round background while the flag stays set.
					codeTime();
					isCodeGetting = true;
					codeGetV.setBackgroundResource(isCodeGetting?R.drawable.light_round:R.drawable.btn_round_link_n);
				}else{
					isCodeGetting = false;
				}
			}
		});
	}

	/**
	 * A worker thread sends 60, 59, down to 1 with type 1, about one second apart, and each
	 * appears as the seconds left; any other type restores the label and releases isCodeGetting.
	 */
	public void codeTime(){
		  ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()){
			@Override
			public void doInBackground() {
				super.doInBackground();
				for(int i=0;i<60;i++){
					transfer(60-i, 1);
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			@Override
			public void doInUI(Object data, Integer type) {
				super.doInUI(data, type);
				if(type == 1){
					codeGetV.setText(data+"s后重新获取");
				}else{
					codeGetV.setText("获取验证码");
					isCodeGetting = false;
					codeGetV.setBackgroundResource(isCodeGetting?R.drawable.light_round:R.drawable.btn_round_link_n);
				}
			}
		});
	}

	@OnTextChanged({R.id.phone,R.id.code})
	public void onTextChanged() {
		phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE:View.VISIBLE);
		codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText().toString()) ? View.GONE:View.VISIBLE);
		// The submit text is fully opaque only when FormUtil judges both fields filled; otherwise
		// it is dimmed to 0.6.
		ViewHelper.setAlpha(changePhoneText, FormUtil.isNotEmpyt(phoneV,codeV) ? 1.0f : 0.6f);
	}

	@OnClick({R.id.phone_clear,R.id.code_clear})
	public void onClear(View v) {
		// Relies on each clear icon sharing a parent with its EditText at child index 1; a
		// different layout order would cast the wrong child or throw.
		ViewGroup viewGroup = (ViewGroup) v.getParent();
		EditText edit = (EditText) viewGroup.getChildAt(1);
		edit.setText("");
	}

		@Override
		protected void onResume() {
			super.onResume();

			// Registered under the class's simple name, the same key onStop uses to unregister, so
			// a captcha success while the screen is visible retries codeGet.
			bus.registerListener("pic_captcha_success",getClass().getSimpleName(), new OnEventListener(){
				@Override
				public boolean doInUI(Event event) {
					codeGet();
					return super.doInUI(event);
				}
			});
		}

		@Override
		protected void onStop() {
			super.onStop();
			bus.unregisterListener("pic_captcha_success", getClass().getSimpleName());
		}
	}
