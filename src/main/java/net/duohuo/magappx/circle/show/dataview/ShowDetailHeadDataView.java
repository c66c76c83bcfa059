/*
 * Renders the header of a post detail screen: author avatar and name, circle name, time, read and
 * comment counts, body, pictures, location, a linked goods card, applause and a follow button.
 * bindView takes a ShowDetail and picks between two layouts. Type 2 posts hold a JSON array of
 * text, image and video blocks, which is flattened into rows for LongContentAdapter. Other posts
 * show a single text body plus a picture box. The follow state lives in isFans, which bindView,
 * openState and attentionToNet all set, and each toggle is passed to an optional ShowHeadListener.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.LinearListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class ShowDetailHeadDataView extends DataView<ShowDetail> {

	@BindView(R.id.circle_name)
	TextView circleNameV;
	@BindView(R.id.circle_name_bottom)
	TextView circleNameBottomV;
	
	@BindView(net.duohuo.core.R.id.time)
	TextView timeV;

	@BindView(R.id.pic_box)
	View picBox;
	
	@BindView(R.id.pic_box_show)
	View showPicBox;

	@BindView(R.id.comment)
	TextView commentV;

	@BindView(R.id.click_number)
	TextView clickNumberV;

	@BindView(R.id.content)
	TextView contentV;

	@BindView(R.id.applauds)
	TextView applaudsV;

	@BindView(R.id.attention)
	TextView attentionV;

	@BindView(R.id.location_name)
	TextView locationNameV;

	@BindView(R.id.location_box)
	LinearLayout locationBoxV;

	@BindView(R.id.commentboxtop)
	View smallTopV;

	PicBoxDataView picBoxDataView;
	
	ShowPicBoxDataView showPicBoxDataView;

	HeadDataView headDataView;

	UserNameDataView nameDataView;

	@BindView(net.duohuo.core.R.id.title)
	TextView titleV;
	@BindView(R.id.titleline)
	View titleLineV;
	@BindView(R.id.linearlayout)
	LinearListView linearListV;
	@BindView(R.id.ll_goods)
	LinearLayout llGoodsV;
	@BindView(R.id.good_pic)
	FrescoImageView goodPicV;
	@BindView(R.id.good_title)
	TextView goodTitleV;
	@BindView(R.id.good_cost)
	TextView goodCostV;
	@BindView(R.id.good_des_hint)
	TextView goodDesHintV;

	@BindColor(R.color.white)
	int white;

	@BindColor(R.color.link)
	int link;

	@BindView(R.id.circle_view)
	View circleView;

	@BindView(R.id.circle_box)
	View cirlceBoxV;

	/**
	 * Set through type() before bindView; the value "pintu" switches the picture area to
	 * ShowPicBoxDataView, and any other value uses PicBoxDataView.
	 */
	String typeV = "";
	/**
	 * Stores the value and returns it unchanged, so bindView's type(typeV) calls only re-read the
	 * current typeV.
	 */
	public String type(String type){
		typeV = type;

		return type;
	}

	/**
	 * For type 2 posts, holds the pic_url of every image in document order, so that an image row's
	 * "postion" value indexes its own URL. It is rebuilt on each bindView.
	 */
	String[] pics = null;

	/**
	 * Adapter over the flattened block array built in bindView. Each element is a JSONObject whose
	 * "type" picks its row layout and how it is filled.
	 */
	class LongContentAdapter extends BaseAdapter{
		LayoutInflater inflater;
		JSONArray array;
		public LongContentAdapter(Context context, JSONArray array){
			inflater = LayoutInflater.from(context);
			this.array = array;
		}

		@Override
		public int getCount() {
			return array.size();
		}

		@Override
		public JSONObject getItem(int position) {
			return array.getJSONObject(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public int getItemViewType(int position) {
			JSONObject jo = getItem(position);
			// Maps "text" to 0, "img" to 1 and anything else to 2. The bindView flattening only
			// produces "video" for that third case, which is why getViewTypeCount returns 3.
			return "text".equals(jo.getString("type"))  ?  0  :  ("img".equals(jo.getString("type")) ? 1 : 2);
		}

		@Override
		public int getViewTypeCount() {
			return 3;
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view always comes from a row of the same view type. So only a new row
			// needs inflating, and types 1 and 2 share the picture layout.
			if(convertView == null){
				int type = getItemViewType(position);
				if(type == 0){
					convertView = inflater.inflate(R.layout.cell_show_longcontent_text, null);
				} else {
					convertView = inflater.inflate(R.layout.cell_show_longcontent_pic, null);
				}
			}


			int type = getItemViewType(position);
			if(type == 0){
				// Text rows go through the same topic and face parsing as the post.
				// LinkMovementMethod makes any clickable spans inside them respond to taps.
				CharSequence contentSpannable = TextFaceUtil.parseTopicDigestAndTop(getItem(position).getString("content"), getData().getTopic(), 0, 0);
				TextView textV = convertView.findViewById(R.id.content);
				textV.setMovementMethod(LinkMovementMethod.getInstance());
				textV.setText(contentSpannable);

			}else {
				JSONObject jo = getItem(position);
				FrescoImageView picV = convertView.findViewById(R.id.pic);
				RelativeLayout.LayoutParams params  = (RelativeLayout.LayoutParams) picV.getLayoutParams();
				// The picture fills the display width minus 20dp. Its height keeps the source
				// aspect ratio, e.g. width 1000, pic_height 600, pic_width 800 gives 1000*600/800
				// = 750.
				params.width = IUtil.getDisplayWidth()- IUtil.dip2px(getContext(), 20);
				if(SafeJsonUtil.getInteger(jo, "pic_height") != 0 && SafeJsonUtil.getInteger(jo, "pic_width") != 0){
					params.height = params.width  * jo.getInteger("pic_height") / jo.getInteger("pic_width");
				}else {
					// When either dimension is missing or zero, the height falls back to a fixed
					// 500 px. This also avoids dividing by zero.
					params.height = 500;
				}
				picV.setLayoutParams(params);
				// A fresh listener is attached on every bind, so a reused view gets the GIF badge
				// for its current image.
				picV.setControllerListener(new ShowDetailHeadDataView.GifControllerListener(picV));
				picV.setWidthAndHeight(params.width, params.height);

				View videoplayV = convertView.findViewById(R.id.videoplay);
				if(type == 1){
					// Image rows load pic_url and hide the play icon. Video rows load their cover
					// from pic_aid.
					picV.loadView(jo.getString("pic_url"), R.color.image_def);
					videoplayV.setVisibility(View.GONE);
				} else {
					picV.loadView(jo.getString("pic_aid"), R.color.image_def);
					
				}

			}
			return convertView;
		}
	}

	View item;

	/**
	 * Inflates the header layout and keeps its root in item. The head and name sub-views are bound
	 * once here to their own boxes, while the picture box views are created anew in each bindView.
	 */
	public ShowDetailHeadDataView(Context context) {
		super(context);
		mContext = context;
		setView(LayoutInflater.from(context).inflate(R.layout.show_detail_head, null));
		View view = getRootView();
		item = view;
		headDataView = new HeadDataView(context, view.findViewById(R.id.head_box));
		nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
	}

	private void showToast(String msg) {
		Ioc.get(IDialog.class).showToastShort(context, msg);
	}


	@Override
	public void bindView(ShowDetail showDetail) {
		// The pintu layout gets a picture width of the display minus 20dp. The default one gets
		// the display minus 110dp. Only the chosen box is made visible, and its data view is
		// rebuilt here.
		if(type(typeV).equals("pintu")){
			picBox.setVisibility(View.GONE);
			showPicBox.setVisibility(View.VISIBLE);
			showPicBoxDataView = new ShowPicBoxDataView(context, item.findViewById(R.id.pic_box_show));
			showPicBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 20));
			showPicBoxDataView.detailMode(true);
			showPicBoxDataView.setContentId(showDetail.getId());
			showPicBoxDataView.fullWidth(true);
		}else{
			showPicBox.setVisibility(View.GONE);
			picBox.setVisibility(View.VISIBLE);
			picBoxDataView = new PicBoxDataView(context, item.findViewById(R.id.pic_box));
			picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 110));
			picBoxDataView.detailMode(true);
			picBoxDataView.setContentId(showDetail.getId());
			picBoxDataView.fullWidth(true);
		}

		headDataView.setData(showDetail.getUser());
		nameDataView.setData(showDetail.getUser());
		circleNameV.setText(showDetail.getCircle().getName());
		circleNameBottomV.setText(showDetail.getCircle().getName());
		// The bottom circle label is hidden when the circle has no name, but the top label is
		// always filled.
		circleNameBottomV.setVisibility(TextUtils.isEmpty(showDetail.getCircle().getName()) ? View.GONE: View.VISIBLE);

		timeV.setText(showDetail.getCreateTimeStr());
		commentV.setText("评论 " + showDetail.getCommentCount());
		clickNumberV.setText("阅读 " + showDetail.getClick());
		// Type 2 is the long-content form. Its content string is parsed as a JSON array of blocks,
		// and each image or video group's "list" is expanded into one row per item.
		if (showDetail.getType() == 2) {
			JSONArray array = JSON.parseArray(showDetail.getContent());
			JSONArray newArray = new JSONArray();
			int piccount = 0;
			for (int i = 0; i < array.size(); i++) {
				JSONObject jo = array.getJSONObject(i);
				if ("text".equals(jo.getString("type"))) {
					newArray.add(jo);
				} else if ("img".equals(jo.getString("type"))) {
					JSONArray picArray = jo.getJSONArray("list");
					for (int j = 0; j < picArray.size(); j++) {
						JSONObject picJo = picArray.getJSONObject(j);
						picJo.put("type", "img");
						// Running index over all images across every img group. For example, two
						// pictures in one group, then text, then one picture in another group give
						// postion 0, 1 and 2.
						picJo.put("postion",piccount);
						piccount++;
						newArray.add(picJo);
					}
				} else if ("video".equals(jo.getString("type"))) {
					JSONArray picArray = jo.getJSONArray("list");
					for (int j = 0; j < picArray.size(); j++) {
						JSONObject picJo = picArray.getJSONObject(j);
						picJo.put("type", "video");
						newArray.add(picJo);
					}
				}
			}
			// The second pass walks the same groups in the same order as the first. So pics[k] is
			// the pic_url of the row whose postion is k, and the array length equals piccount.
			pics = new String[piccount];
			int picIndex = 0;
			for (int i = 0; i < array.size(); i++) {
				JSONObject jo = array.getJSONObject(i);
				if ("img".equals(jo.getString("type"))) {
					JSONArray picArray = jo.getJSONArray("list");
					for (int j = 0; j < picArray.size(); j++) {
						JSONObject picJo = picArray.getJSONObject(j);
						pics[picIndex] = picJo.getString("pic_url");
						picIndex++;
					}
				}
			}


			LongContentAdapter adapter  = new LongContentAdapter(getContext(), newArray);
			linearListV.setAdapter(adapter);
			contentV.setVisibility(View.GONE);
			// In long-content mode the rows carry all pictures, so the picture box built above is
			// hidden.
			if(type(typeV).equals("pintu")){
				showPicBoxDataView.getRootView().setVisibility(View.GONE);
			}else{
				picBoxDataView.getRootView().setVisibility(View.GONE);
			}
			linearListV.setVisibility(View.VISIBLE);
			linearListV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					JSONObject jo = adapter.getItem(position);
					int type = adapter.getItemViewType(position);
					// Tapping an image opens the pager with every image and starts at this row's
					// position. Tapping a video opens the player with video_aid and its cover
					// pic_aid.
					if (type == 1) {
						Intent it = new Intent(context, PhotoPagerActivity.class);
						it.putExtra("pics", pics);
						it.putExtra("index", jo.getIntValue("postion"));
						context.startActivity(it);
						if (context instanceof Activity) {
							((Activity) context).overridePendingTransition(R.anim.zoomin,
									R.anim.alpha_out);
						}
					} else if (type == 2) {

						Intent it = new Intent(context, VideoPicActivity.class);
						it.putExtra("url",
								jo.getString("video_aid"));
						it.putExtra("urlPic", jo.getString("pic_aid"));
						context.startActivity(it);
						if (context instanceof Activity) {
							((Activity) context).overridePendingTransition(R.anim.zoomin,
									R.anim.alpha_out);
						}
					}
				}
			});

			linearListV.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view,
											   int position, long id) {
					JSONObject jo = adapter.getItem(position);
					int type = adapter.getItemViewType(position);
					// A long press on an image passes its URL to RecognitionUtil and consumes the
					// event by returning true. Other rows return false.
					if (type == 1) {
						String url = pics[jo.getIntValue("postion")] ;

						RecognitionUtil.decode(context,url);
						return true;
					}
					return false;
				}
			});



			if (TextUtils.isEmpty(showDetail.getTitle())) {
				titleV.setVisibility(View.GONE);
				titleLineV.setVisibility(View.GONE);
				circleView.setVisibility(View.GONE);
			} else {
				titleV.setVisibility(View.VISIBLE);
				titleLineV.setVisibility(View.VISIBLE);
				circleView.setVisibility(View.VISIBLE);

				titleV.setText(showDetail.getTitle());

				// The title is re-rendered through TextFaceUtil with the post's digest and top
				// flags and the has_red_packet value from the red packet data, replacing the plain
				// text set just above.
				CharSequence contentSpannable = TextFaceUtil.parseTopicDigestAndTop(showDetail.getTitle(), null , getData().getDigest(), getData().getTop(), SafeJsonUtil.getInteger(showDetail.getRed_packet(), "has_red_packet"));
				titleV.setMovementMethod(LinkMovementMethod.getInstance());
				titleV.setText(contentSpannable);
			}
		} else {
			titleV.setVisibility(View.GONE);
			titleLineV.setVisibility(View.GONE);
			linearListV.setVisibility(View.GONE);
			circleView.setVisibility(View.GONE);
			contentV.setVisibility(View.VISIBLE);
			if(typeV.equals("pintu")){
				showPicBoxDataView.getRootView().setVisibility(View.VISIBLE);
			}else{
				picBoxDataView.getRootView().setVisibility(View.VISIBLE);
			}
			contentV.setMovementMethod(LinkMovementMethod.getInstance());
			contentV.setText(showDetail.getContentSpannable());
			// Visibility follows the raw content, not the spannable, so an empty content string
			// hides the body.
			contentV.setVisibility(TextUtils.isEmpty(showDetail.getContent()) ? View.GONE : View.VISIBLE);

			if (!TextUtils.isEmpty(contentV.getText().toString())) {
				contentV.setOnLongClickListener(onLongClickListener);
				// Records where the finger went down, for use by onLongClickListener to place the
				// copy popup. Returning false leaves the touch to the view's normal handling, so
				// the long press still fires.
				contentV.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						x= (int) event.getX();
						y=(int) event.getY();
						return false;
					}
				});
			}
			String videoUrl = showDetail.getVideoUrl();
			// When the post has a video URL, every picture gets it as its video thumbnail before
			// the box is filled.
			if(!TextUtils.isEmpty(videoUrl)){
				List<Pic> pics = showDetail.getPics();
				if(pics!=null&&pics.size()>0){
					for (int i = 0; i < pics.size(); i++) {
						pics.get(i).setVideoThumbnail(videoUrl);
					}
				}
			}
			if(typeV.equals("pintu")){
				showPicBoxDataView.setData(showDetail.getPics());
			}else{
				picBoxDataView.setData(showDetail.getPics());
			}
		}

		locationNameV.setText(showDetail.getLocation());
		locationBoxV.setVisibility(TextUtils.isEmpty(showDetail.getLocation()) ? View.GONE : View.VISIBLE);
		
		final JSONObject goodsJo = SafeJsonUtil.parseJSONObject(showDetail.getGoods_info());
		// The goods card shows only when goods_info parses to a non-empty object. Tapping it opens
		// its "linkurl" through UrlScheme.
		if(goodsJo != null && goodsJo.size() > 0){
			llGoodsV.setVisibility(View.VISIBLE);
			goodPicV.asCircle(2F);
			goodPicV.loadView(SafeJsonUtil.getString(goodsJo, "cover"), R.color.image_def);
			goodTitleV.setText(SafeJsonUtil.getString(goodsJo, "title"));
			goodCostV.setText(SafeJsonUtil.getString(goodsJo, "price"));
			
			// Draws a 2dp red outline around the goods hint label.
			ShapeUtil.shapeRectStroke(goodDesHintV,(int)IUtil.dip2px(context, 2), "#D61010");
			
			llGoodsV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UrlScheme.toUrl(context, SafeJsonUtil.getString(goodsJo, "linkurl"));
				}
			});
		}else{
			llGoodsV.setVisibility(View.GONE);
		}
		
		
		// With no applause, both the applause text and the small top comment bar are hidden.
		if (showDetail.getApplaudCount() > 0) {
			applaudsV.setText(showDetail.getApplaudSpannable());
		} else {
			smallTopV.setVisibility(View.GONE);
			applaudsV.setVisibility(View.GONE);
		}

		isFans = showDetail.isFans();
		int userId = Ioc.get(UserPreference.class).getUserId();
		User user = showDetail.getUser();
		
		if (user != null) {
			// The follow button is hidden on the viewer's own post. When the post has no user, its
			// visibility is left as it was.
			attentionV.setVisibility(user.getId() ==  userId ? View.GONE : View.VISIBLE);
		}

		openState(isFans);
	}

	@OnClick(R.id.circle_view)
	public void circleClick() {
		// Opens the circle's post list through the app's own URL scheme, with the circle id as a
		// query parameter.
		UrlScheme.toUrl(context, UrlScheme.appcode + "://showList?circleId=" + this.getData().getCircle().getId());
	}


	@OnClick(R.id.circle_box)
	public void circleNameClick() {
		UrlScheme.toUrl(context,getData().getCircle().getLink());
	}

	/**
	 * Does nothing until data is bound, and sends logged-out users to login. Following happens
	 * straight away, but unfollowing waits for the positive button of a confirmation dialog.
	 */
	@OnClick(R.id.attention)
	public void attionV(View view) {
		ShowDetail data = getData();
		if (data != null) {
			if (UserApi.checkLogin()) {
				if (!isFans) {
					attentionToNet("https://app.example/mag/user/v1/UserRelation/fansAdd",false);
				} else {
					Ioc.get(IDialog.class).showDialog(context, "提示",
							"是否取消关注好友?", new DialogCallBack() {
								@Override
								public void onClick(int what) {
									if (what == DialogInterface.BUTTON_POSITIVE) {
										attentionToNet("https://app.example/mag/user/v1/UserRelation/removeRelation",true);
									}
								}
							});
				}
			} else {
				UrlSchemeProxy.login(context).go();
			}
		}
	}

	public int getViewHeight() {

		// Sums the heights of the title, the circle box and the circle view. On Android these
		// heights read 0 until the views have been laid out.
		return titleV.getHeight() + cirlceBoxV.getHeight()+ circleView.getHeight();
	}


	/**
	 * 改变我的状态
	 */
	public void attentionToNet(String url,boolean isRemove){
		// The state is flipped, the button relabeled and the listener told before the request is
		// sent. None of this waits for the response. remove_his tells the server whether this call
		// removes the relation.
		isFans = !isFans;
		Net request = Net.url(url);
		request.param("remove_his",isRemove);
		request.param("user_id", getData().getUser().getId());
		request.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
				}
			}
		});
		openState(isFans);
		if(showHeadListener!=null){
			showHeadListener.attentionClick(isFans);
		}
	}


	/**
	 * Single place where the follow flag and the button text are kept in step. bindView calls it
	 * with the server value.
	 */
	public void openState(boolean has){
		isFans = has;
		attentionV.setText(isFans ? "已关注" : "关注ta");
	}

	/**
	 * 关注
	 */
	private boolean isFans = false;

	Context mContext;

	/**
	 * Fresco callback that adds the gif drawable as an overlay once the final image turns out to
	 * be animated, i.e. a non-null Animatable. All other callbacks do nothing.
	 */
	class GifControllerListener implements ControllerListener {

		SimpleDraweeView draweeView ;

		public GifControllerListener(SimpleDraweeView draweeView){
			this.draweeView = draweeView ;
		}

		@Override
		public void onSubmit(String id, Object callerContext) {
		}

		@Override
		public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
			if (animatable != null) {
				draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));
			}
		}

		@Override
		public void onIntermediateImageSet(String id, Object imageInfo) {
		}

		@Override
		public void onIntermediateImageFailed(String id, Throwable throwable) {
		}

		@Override
		public void onFailure(String id, Throwable throwable) {
		}

		@Override
		public void onRelease(String id) {
		}
	}

	int x;//点击事件触发的x位置
	int y;//点击事件触发的y位置
	/**
	 * Opens a CoupPopWin at the last touch point recorded on the body. Its callback copies the
	 * trimmed body text to the clipboard, shows a toast and closes the popup. Returning false
	 * reports the long click as not consumed.
	 */
	View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			String textC = contentV.getText().toString();
			final CoupPopWin win = new CoupPopWin(mContext, x, y);
			win.setOnClickCallback(new CoupPopWin.OnClickCallback() {
				@Override
				public void onClic() {
					ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setText(textC.trim());
					cmb.getText();
					showToast("复制成功");
					win.dismiss();
				}
			});
			win.show(v);
			return false;
		}
	};
	public void setShowHeadListener(ShowHeadListener showHeadListener) {
		this.showHeadListener = showHeadListener;
	}

	/**
	 * Optional observer, told the new follow state after each attentionToNet call. It may stay
	 * null.
	 */
	private ShowHeadListener showHeadListener;
	public interface ShowHeadListener{
		void attentionClick(boolean isFans);
	}



}
