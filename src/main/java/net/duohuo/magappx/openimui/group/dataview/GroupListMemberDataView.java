/*
 * Shows one group as a list row with its avatar and name, and on tap shares the item stored under
 * "shareInfo" on this view into that group. Binding also records the group name against the group
 * id in SharedPreferencesUtil. A share whose typeText is "shareRrcode" is sent directly: the
 * picture at share.pic is scaled, rotated from its EXIF orientation, recompressed to a temp file
 * and sent as a group image message, with a toast on the result. Any other share opens
 * ShareToChatPopWindow, and a successful send there finishes the host activity.
 */
package net.duohuo.magappx.openimui.group.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.mobileim.channel.YWEnum;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileInputStream;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareToChatPopWindow;
import net.duohuo.magappx.openimui.chat.SendMsgByType;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class GroupListMemberDataView extends DataView<GroupListBean> {

	@BindView(R.id.group_avatar)
	SimpleDraweeView groupAvatar;
	@BindView(R.id.group_name)
	TextView groupName;
	@BindView(R.id.group_list_layout)
	LinearLayout groupListLayout;

	/**
	 * Refreshed from "shareInfo" on every tap; sendShareRrcode reads its pic, so that method needs
	 * onClick to have set it first.
	 */
	Share share;

	public GroupListMemberDataView(Context context){
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.dataview_group_list, null);
		setView(view);
	}

	@Override
	public void bindView(GroupListBean data) {
		groupAvatar.setImageURI(data.getPic_tburl());
		groupName.setText(data.getGroupName());
		// Runs on every bind, so the stored name follows the latest data for that group id.
		Ioc.get(SharedPreferencesUtil.class).setGroupName(data.getGroupId(),data.getGroupName());
	}

	@OnClick(R.id.group_list_layout)
	public void onClick(View view){
		share = (Share) get("shareInfo");
		// With no share info the tap does nothing.
		if (share != null) {
			if ("shareRrcode".equals(share.typeText)) {
				// A group id that is not a decimal long throws NumberFormatException here, outside
				// any catch.
				sendShareRrcode(Long.parseLong(getData().getGroupId()));
			}else{
				ShareToChatPopWindow shareToChatPopWindow = new ShareToChatPopWindow(getContext(), share, Long.parseLong(getData().getGroupId()),true);
				// Both Activity casts need the view's context to be an Activity.
				shareToChatPopWindow.show((Activity) getContext());
				shareToChatPopWindow.setmSendShareCallback(new ShareToChatPopWindow.SendShareCallback() {
					@Override
					public void sendSucess() {
						((Activity) context).finish();
					}
				});
			}
		}

	}

	public void sendShareRrcode(long gid) {
		String oPath = share.pic;
		// The temp name is appended to the whole source path, so "/x/a.jpg" becomes
		// "/x/a.jpgtemp.jpg" beside the original.
		String tPath = oPath + "temp.jpg";
		File file = new File(oPath);
		try {
			// 获取图片宽高信息
			FileInputStream in = new FileInputStream(file);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, options);
			int mWidth = options.outWidth;
			int mHeight = options.outHeight;
			// 按长边规定最大值缩放
			float windth = (float) mWidth / (float) mHeight;
			// Ratios from 0.28 to 1.0 inclusive, or 3.5 and above, cap the height at 1028; ratios
			// below 0.28 or strictly between 1.0 and 3.5 cap the width. E.g. 1000x2000 has ratio
			// 0.5, so height becomes 1028 and width 1000/2000*1028 = 514; 2000x1000 has ratio 2.0,
			// so width becomes 1028 and height 514. Images already within the cap keep their size.
			if (!(windth < 0.28) && !((windth > 1.0) && (windth < 3.5))) {
				if (mHeight > 1028) {
					mHeight = 1028;
					mWidth = (int) ((float) mWidth / (float) options.outHeight * 1028.0F);
				}
			} else {
				if (mWidth > 1028) {
					mWidth = 1028;
					mHeight = (int) ((float) mHeight / (float) options.outWidth * 1028.0F);
				}
			}
			Bitmap map = PhotoUtil.getLocalImage(new File(oPath), mWidth, mHeight);
			map = ImageUtil.zoomBitmap(map, mWidth, mHeight);
			map = ImageUtil.rotateBitmap(ImageUtil.getExifOrientation(oPath), map);
			// 压缩图片
			File fileTemp = new File(tPath);
			PhotoUtil.compressImage(map, fileTemp, 90);
			// The scaled size, not the source size, is reported with the image.
			YWMessage message = YWMessageChannel.createImageMessage(tPath, tPath, mWidth, mHeight, 0, "jpg", YWEnum.SendImageResolutionType.ORIGINAL_IMAGE);
			SendMsgByType.sendGroupMessage(message, gid, sendCallback);
		} catch (Exception e) {
			e.getMessage();
		}
	}

	IWxCallback sendCallback = new IWxCallback() {

		@Override
		public void onSuccess(Object... results) {
			Ioc.get(IDialog.class).showToastShort(getContext(),"分享成功");
		}

		@Override
		public void onProgress(int progress) {

		}

		@Override
		public void onError(int code, String message) {
			Ioc.get(IDialog.class).showToastShort(getContext(),"分享失败");
		}
	};
}
