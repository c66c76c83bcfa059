/*
 * Queues pictures, audio and video and uploads each to Qiniu storage, then registers the stored
 * key with the app backend to get attachment ids and URLs. uploadPic adds to pics and, unless a
 * token fetch is running, calls checkToken, which fetches a token when the cached one is over two
 * minutes old and then runs uploadTask. uploadTask hands every queued item to onUpload and clears
 * the queue; when it finds the queue empty it reports the batch result to uploadCallBack. Per-item
 * results go to pic.callback. The token is static and shared by all instances, but config is only
 * built after a successful token fetch.
 */
package net.duohuo.magappx.common.service.file;

import android.text.TextUtils;

import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.view.RichContent;

import org.json.JSONObject;

public class QiNiuUploader implements FileUploader {
	/**
	 * Pending items; cleared once a batch is handed to the upload manager or after a token fetch
	 * fails.
	 */
	List<RichContent.Pic> pics;
	UploadCallBack uploadCallBack;

	/**
	 * Starting at 0 makes the first checkToken fetch a token.
	 */
	long lastTokenTime = 0;
	/**
	 * Static, so every instance uses the same token, while lastTokenTime is per instance and a new
	 * instance fetches again.
	 */
	static String token;
	Configuration config;

	//七牛配置
	String[] httpZones = new String[]{"http://upload.qiniu.com",
			"http://upload-z1.qiniu.com",
			"http://upload-z2.qiniu.com",
			"http://upload-na0.qiniu.com"};
	/**
	 * Index i here, in httpZones and in zones must name the same region; updateToken maps a
	 * matched URL to zones[i].
	 */
	String[] httpsZones = new String[]{"https://upload.qbox.me",
			"https://upload-z1.qbox.me",
			"https://upload-z2.qbox.me",
			"https://upload-na0.qbox.me"};
	Zone[]  zones = new Zone[]{Zone.zone0,Zone.zone1,Zone.zone2,Zone.zoneNa0};
	SiteConfig siteConfig;
	String configZoneStr = "";
	boolean isHttpZone = false;
	Zone configZone = null;

	/**
	 * While true, uploadPic only queues; the pending token callback runs uploadTask and picks up
	 * those items.
	 */
	boolean isGettingToken = false;
	/**
	 * Pictures whose upload or backend registration failed, held until uploadTask reports them
	 * with an empty queue.
	 */
	List<RichContent.Pic> failPics = new ArrayList<>();

	@Override
	public void uploadPic(RichContent.Pic pic) {
		if (pics == null) {
			pics = new ArrayList<>();
		}
		pics.add(pic);
		if(!isGettingToken){
			checkToken();
		}
	}

	public  void checkToken() {

		// Tokens are reused for 2 * 60 * 1000 = 120000 ms after the last successful fetch.
		if (System.currentTimeMillis() - lastTokenTime > 2 * 60 * 1000) {
			isGettingToken = true;
			updateToken(new Task<Object>() {
				@Override
				public void onResult(Object result) {
					uploadTask();

				}
			});
		} else {
			uploadTask();
		}
	}

	private void updateToken(final Task task) {
		if(siteConfig == null){
			siteConfig = Ioc.get(SiteConfig.class);
		}

		configZoneStr = siteConfig.qiNiuUploadUrl;
		if(configZoneStr != null){
			for (int i = 0; i < httpZones.length; i++) {
				if(configZoneStr.contains(httpZones[i])){
					configZone = zones[i];
					isHttpZone = true;
					break;
				}
			}
			if(!isHttpZone){
				for (int i = 0; i < httpsZones.length; i++) {
					if(configZoneStr.contains(httpsZones[i])){
						configZone = zones[i];
						break;
					}
				}
			}
		}
		// No configured URL or no match falls back to automatic zone detection.
		if(configZone == null){
			configZone = Zone.httpAutoZone;
		}
		Net.url("https://api.upload.example/core/attachment/attachment/getQiNiuToken").showProgress(false).get(new Task<Result>() {

			// A failed fetch fails every queued item through taskFail and empties the queue, so
			// nothing waits on a token that never arrives.
			@Override
			public void onError() {
				super.onError();
				isGettingToken = false;
				if (pics != null) {
					for (RichContent.Pic pic : pics) {
						taskFail(pic);
					}
					pics.clear();
				}
			}

			@Override
			public void onResult(Result result) {
				isGettingToken = false;
				token = result.json().getString("data");
				lastTokenTime = System.currentTimeMillis();
				// The configuration is rebuilt on each refresh, so onUpload must not run before
				// the first successful fetch.
				config = new Configuration.Builder().zone(configZone).build();
				if (task != null) {
					task.onResult(null);
				}
			}
		});
	}

	private void uploadTask() {
		if (pics.size() == 0) {
			if(uploadCallBack != null){
				if(failPics.size() > 0){
					final int size = failPics.size();
					// The toast is posted to the current activity's UI thread; it tells the user
					// how many pictures failed.
					Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Ioc.get(IDialog.class).showToastShort(Ioc.getCurrentActivity(), size+"张图片上传失败");
						}
					});

					// The same list object is cleared right after, so a callback that keeps the
					// reference sees it emptied.
					uploadCallBack.onPicFail(failPics);
					failPics.clear();
				}else {
					uploadCallBack.onUploaded();
				}

			}
		} else {
			for (int i = 0; i < pics.size(); i++) {
				final RichContent.Pic pic = pics.get(i);
				onUpload(pic);
			}
			pics.clear();
		}
	}

	/**
	 * Keys follow "<type>/<yyyyMMdd>/<millis><0-999>_<0-999>.<ext>", two random parts lowering the
	 * chance of collisions within one millisecond.
	 */
	private void onUpload(final RichContent.Pic pic) {

		UploadManager uploadManager = new UploadManager(config);
		String key;
		if(pic.isPic){
			// A picture counts as GIF by its extension or by its file content, so a renamed GIF
			// keeps the .gif key.
			if(pic.url.toLowerCase().endsWith(".gif") || PhotoUtil.isGifFile(new File(pic.url))){
				key="pic/"+new SimpleDateFormat("yyyyMMdd").format(new Date())+"/"+System.currentTimeMillis()+""+(int)(Math.random()*1000)+"_"+(int)(Math.random()*1000)+".gif";
			}else{
				key="pic/"+new SimpleDateFormat("yyyyMMdd").format(new Date())+"/"+System.currentTimeMillis()+""+(int)(Math.random()*1000)+"_"+(int)(Math.random()*1000)+".jpg";
			}
		}else if(pic.isAudio){
			key="audio/"+new SimpleDateFormat("yyyyMMdd").format(new Date())+"/"+System.currentTimeMillis()+""+(int)(Math.random()*1000)+"_"+(int)(Math.random()*1000)+".amr";
		}else{
			key="video/"+new SimpleDateFormat("yyyyMMdd").format(new Date())+"/"+System.currentTimeMillis()+""+(int)(Math.random()*1000)+"_"+(int)(Math.random()*1000)+".mp4";
		}
		// Storing the key on the item lets the cancellation signal below compare it: uploading the
		// same item again gives it a new key, which cancels the older upload.
		pic.uploadkey = key;
		final String finalKey = key;
		// Pictures and audio upload from the path in url, videos from videoFile.
		uploadManager.put(pic.isPic||pic.isAudio?pic.url:pic.videoFile.getAbsolutePath(), pic.uploadkey, token, new UpCompletionHandler() {
			@Override
			public void complete(String key, ResponseInfo info, JSONObject response) {
				// Cancelled uploads trigger no callback and are not added to failPics.
				if(info.isCancelled()){
					// cancelled uploads are ignored
				}else if(info.isOK()){
					LogUtil.i("zmh", "suceess");
					if(pic.isPic){
						try {
							// The storage response carries w, h and size; if parsing throws, the
							// stack trace is printed and no callback runs.
							JSONObject data = response.getJSONObject("data");
							pic.width = data.getInt("w");
							pic.height = data.getInt("h");
							pic.size = data.getInt("size");
							getAid(pic);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else if(pic.isAudio){
						getAudioUrl(pic);
					}else{
						beginVideothumb(key,pic);
					}
				}else{
					// Only pictures go through taskFail here; audio and video upload errors send
					// no callback.
					if(pic.isPic){
						taskFail(pic);
					}
				}
			}
		},new UploadOptions(null,null, false,
				null, new UpCancellationSignal() {
					public boolean isCancelled() {
						return !finalKey.equals(pic.uploadkey);
					}
				}));
	}
	/**
	 * Registers the audio key with the backend; success is reported only when a non-empty
	 * audio_url comes back, and failure sends no callback.
	 */
	private void getAudioUrl(RichContent.Pic pic) {
		Net request = Net.url("https://api.upload.example/core/attachment/attachment/uploadQiNiuAudioNew");
		request.showProgress(false);
		request.param("audio_key",pic.uploadkey );
		request.post(new Task<Result>(){
			@Override
			public void onResult(Result responseObj) {
				if(responseObj.success()){
					pic.audio_url = SafeJsonUtil.getString(responseObj.json(),"audio_url");
					if(pic.callback != null && !TextUtils.isEmpty(pic.audio_url)){
						pic.callback.sucess(pic);
					}
				}
			}
		});
	}

	/**
	 * Registers the picture key and its size with the backend; success stores aid and url and
	 * marks the item uploaded, otherwise the item is failed.
	 */
	private void getAid(final RichContent.Pic pic) {
		Net request = Net.url("https://api.upload.example/core/attachment/attachment/uploadQiNiuPicNew");
		request.showProgress(false);
		request.param("key",pic.uploadkey );
		request.param("width", pic.width);
		request.param("height", pic.height);
		request.param("size", pic.size);
		request.post(new Task<Result>(){

			@Override
			public void onResult(Result responseObj) {
				if(responseObj.success()){
					String aid = responseObj.getData().getString("aid");
					pic.aid = aid;
					pic.pic_url = responseObj.getData().getString("url");
					pic.isUpload = true;
					if(pic.callback != null){
						pic.callback.sucess(pic);
					}
				}else{
					taskFail(pic);
				}
			}
		});
	}

	/**
	 * Tells the item's own callback and records the item for the batch report in uploadTask.
	 */
	private void taskFail(RichContent.Pic pic) {
		if(pic.callback != null){
			pic.callback.failed(pic);
		}
		failPics.add(pic);
	}

	/**
	 * Uploads the video's thumbnail with an automatic-zone configuration rather than configZone,
	 * then registers video and thumbnail together.
	 */
	private void beginVideothumb(final String videoKey, final RichContent.Pic pic) {

		Configuration config = new Configuration.Builder().zone(Zone.httpAutoZone).build();
		UploadManager uploadManager = new UploadManager(config);
		// Thumbnail keys have no folder: "qiniu_<millis>_<0-999>_<0-999>.jpg".
		final String pic_key="qiniu_"+System.currentTimeMillis()+"_"+(int)(Math.random()*1000)+"_"+(int)(Math.random()*1000)+".jpg";
		uploadManager.put(pic.thumbFile, pic_key, token, new UpCompletionHandler() {
			@Override
			public void complete(String key, ResponseInfo info, JSONObject response) {

				boolean isSuccess=info.isOK();
				if(isSuccess){
					try {
						JSONObject data = response.getJSONObject("data");
						pic.width = data.getInt("w");
						pic.height = data.getInt("h");
						// Width, height and size are passed on as strings through optString; an
						// exception here is swallowed with no callback.
						getVideoAid(pic,videoKey,pic_key,data.optString("w"),data.optString("h"),data.optString("size"));
					} catch (Exception e) {
					}
				}else if(pic.callback != null){
					pic.callback.failed(pic);
				}
			}
		},null);
	}
	/**
	 * Copies each of video_aid, pic_aid, video_url and pic_url only when the response has it, so
	 * an absent field keeps the item's earlier value.
	 */
	private void getVideoAid(final RichContent.Pic pic, String video_key, String pic_key, String width, String height,String size) {
		Net request = Net.url("https://api.upload.example/core/attachment/Attachment/uploadQiNiuVideoNew");
		request.showProgress(false);
		request.param("video_key", video_key);
		request.param("pic_key", pic_key);
		request.param("pic_width", width);
		request.param("pic_height", height);
		request.param("pic_size",size);
		request.post(new Task<Result>(){

			@Override
			public void onResult(Result responseObj) {
				if(responseObj.success()){
					if(responseObj.json().containsKey("video_aid")){
						pic.videoAid = (responseObj.json().getString("video_aid"));
					}
					if(responseObj.json().containsKey("pic_aid")){
						pic.thumbAid = (responseObj.json().getString("pic_aid"));
					}
					if(responseObj.json().containsKey("video_url")){
						pic.video_url = (responseObj.json().getString("video_url"));
					}
					if(responseObj.json().containsKey("pic_url")){
						pic.pic_url = (responseObj.json().getString("pic_url"));
					}
					pic.isUpload = true;
					if(pic.callback != null){
						pic.callback.sucess(pic);
					}
				}else if(pic.callback != null){
					pic.callback.failed(pic);
				}
			}
		});
	}
}
