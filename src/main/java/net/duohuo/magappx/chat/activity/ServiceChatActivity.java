/*
 * A one-to-one chat with a customer-service account. initAdapter loads the message history through
 * a paging adapter whose buildList sorts each page oldest-first, and onLoadSuccess then scrolls to
 * the newest message. Text typed in the input is posted by sendMessage. A picked image is first
 * uploaded through fileUploader, and the returned attachment id is then sent as a picture message.
 * After each post, the list refreshes itself 500 ms after the server answers. The input's text
 * watcher swaps the send and more buttons, and the face button toggles the emoji panel against the
 * soft keyboard.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ServiceChatBean;
import net.duohuo.magappx.chat.dataview.ServiceChatDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;

@SchemeName("serviceChat")
public class ServiceChatActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack{
	@BindView(R.id.mail_chat_lv)
	MagListView mailChatLv;

	@BindView(R.id.mail_chat_et)
	EditText mailChatEt;

	@BindView(R.id.chat_ll_bottom)
	LinearLayout chatLlBottom;

	@BindView(R.id.chat_face)
	ImageView chatFace;

	@BindView(R.id.chat_bottom_send)
	TextView chatBottomSend;


	@BindView(R.id.chat_more)
	ImageView chatMoreV;

	@BindView(R.id.facelayout)
	FaceLayout facelayout;
	private DataPageAdapter adapter;
	@Inject
	FileUploader fileUploader;

	/**
	 * Title for the navigator, read from the intent extra name.
	 */
	@Extra(name = "name")
	String name;

	/**
	 * True while the emoji panel is hidden, so the next face-button click shows it. Send and the
	 * more button hide the panel without resetting this flag.
	 */
	boolean isShowFace = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_service_chat);

		initView();

		initAdapter();
	}

	@OnClick(R.id.chat_face)
	void onFaceClick() {
     // Showing the panel hides the keyboard, and hiding the panel brings the keyboard back, so
     // only one of the two takes the screen.
     if(isShowFace){
		 facelayout.show();
		 isShowFace = false;
		 IUtil.hideSoftInput(mailChatEt);
	 }else{
		 facelayout.hide();
		 isShowFace = true;
		 IUtil.showSoftInput(mailChatEt);
	 }
	}

	@OnClick(R.id.chat_bottom_send)
	void onSendClick() {
	   facelayout.hide();
	   IUtil.hideSoftInput(mailChatEt);
	   String content = mailChatEt.getText().toString();
		// Empty input is ignored. The field is cleared only after a message has been handed to
		// sendMessage.
		if(!TextUtils.isEmpty(content)){
			sendMessage(content, false);
			mailChatEt.setText("");

		}
	}

	@OnClick(R.id.chat_more)
	public void onChatMoreClick() {
		Intent it = new Intent(this, PicPickAlbumActivity.class);
		it.putExtra("single", true);
		it.putExtra("iscamera", 1);
		// 4098 is the request code that onActivityResult checks; the extras ask the picker for a
		// single image with the camera option enabled.
		startActivityForResult(it, 4098);
		facelayout.hide();
		IUtil.hideSoftInput(mailChatEt);
	}

	private void initView() {
		// Links the emoji panel to the input, so that its output goes into this EditText.
		facelayout.bindContentView(mailChatEt);
		mailChatEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// The send button is visible only while there is text. Otherwise the more button
				// takes its place; for example, deleting the last character brings the more button
				// back.
				boolean isInput = s.length() > 0 ? true : false;
				chatBottomSend.setVisibility(isInput ? View.VISIBLE : View.GONE);
				chatMoreV.setVisibility(isInput ? View.GONE : View.VISIBLE);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void initAdapter() {
		getNavigator().setTitle(name);
		String url = "https://api.example/mag/user/v1/UserNotify/cmsServiceChatPage";
		adapter = new DataPageAdapter(this, url,
				ServiceChatBean.class, ServiceChatDataView.class);
		adapter.setDataBuilder(this);
		adapter.addOnLoadSuccessCallBack(this);
		adapter.cache();
		// Requests up to 100 messages per page.
		adapter.param("step", 100);
		// The builder and callback are registered before next() starts the first load.
		adapter.next();

		mailChatLv.setAdapter(adapter);

	}

	@Override
	public List buildList(Result result, int page) {
		List<ServiceChatBean> serviceChatBeans = JSON.parseArray(result.getList().toJSONString(),ServiceChatBean.class);
		// Sorts in ascending create_time. For times 5 and 10, lu is 10 and bu is 5, so compare
		// returns -1 and the older message comes first.
		Collections.sort(serviceChatBeans, new Comparator<ServiceChatBean>() {
			@Override
			public int compare(ServiceChatBean c, ServiceChatBean c2) {
				long lu =  c2.getCreate_time();
				long bu = c.getCreate_time();
				return (bu == lu ? 0 : (lu < bu ? 1 : -1));
			}
		});
		return serviceChatBeans;
	}

	@Override
	public void onLoadSuccess(Task task, int page) {
			// Each successful page load scrolls to the last row, so the newest message is in view.
			if(task.getResult().success()){
				moveToLast();
			}
	}

	private void moveToLast(){
		// Selects the final row by index getCount() - 1.
		mailChatLv.setSelection(adapter.getCount() - 1);
	}

	/**
	 * Posts one message. For a picture, content is the uploaded attachment id and is_pic is set to
	 * true.
	 */
	private void sendMessage(String content, final boolean isPic){
		Net request = Net.url("https://api.example/mag/user/v1/UserNotify/cmsServiceChat");
		if(isPic){
			request.param("is_pic",true);
		}
		request.param("message", content);
			request.post(new Task() {
			@Override
			public void onResult(Object data) {

				Log.e("sendResult", data.toString());
					//刷新一条,做一个定时刷新
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							adapter.refresh();
						}
					},500);


			}

		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled pick or camera result returns here without doing anything.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == 4098) {
			if (data != null) {
				// The picker returns a JSON array of local file paths, and only the first entry is
				// used.
				JSONArray result = JSONArray.parseArray(data.getStringExtra("result"));
				String url = result.getString(0);
				String path = "";
				File file  = new File(url);
				// A file counts as a GIF when its path ends in .gif in any case, or when
				// PhotoUtil.isGifFile detects it from the file.
				if(file.getAbsolutePath().toLowerCase().endsWith(".gif") || PhotoUtil.isGifFile(file)){
					// Builds a path made of pic/, the day as yyyyMMdd, the current milliseconds
					// plus a random 0 to 999, an underscore, another random 0 to 999, and the
					// extension.
					path = "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date())
							+ "/" + System.currentTimeMillis() + (int) (Math.random() * 1000)
							+ "_" + (int) (Math.random() * 1000) + ".gif";
				}else{
					path = "pic/" + new SimpleDateFormat("yyyyMMdd").format(new Date())
							+ "/" + System.currentTimeMillis() + (int) (Math.random() * 1000)
							+ "_" + (int) (Math.random() * 1000) + ".jpg";
				}
				RichContent.Pic currentPic = new RichContent.Pic();
				currentPic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {

					@Override
					public void sucess(RichContent.Pic pic) {
						// The uploaded pic is serialized to JSON so that its aid can be read as a
						// string.
						JSONObject picJson = JSON.parseObject(JSON.toJSONString(pic));
						String aid = picJson.getString("aid");
						sendMessage(aid,true);
					}

					// A failed upload sends no message.
					@Override
					public void failed(RichContent.Pic pic) {
					}
				});
				// The pic is marked not yet uploaded and given its local path before it is handed
				// to the uploader.
				currentPic.isUpload = false;
				currentPic.url = url;
				fileUploader.uploadPic(currentPic);



			}
		}
	}
}
