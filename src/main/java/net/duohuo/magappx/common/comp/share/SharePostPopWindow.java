/*
 * Shows a full-screen popup that shares a post's link to one of five platforms through the Umeng
 * ShareAction API. The constructor inflates the layout, binds click handlers with ButterKnife, and
 * hides the R.id.box area when there is no share data. Each platform click goes into
 * share(SHARE_MEDIA), which builds a UMWeb from shareConfig.getShare() and passes progress
 * feedback to umShareListener. show(Activity) displays the popup centered over the activity with a
 * fade-in, and a click on the background or the close icon dismisses it.
 */
package net.duohuo.magappx.common.comp.share;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class SharePostPopWindow extends PopupWindow{

    Context mContext;
    private ShareConfig shareConfig;

    /**
     * Drives the host's progress indicator: onStart shows it and the other three outcomes hide it,
     * but only when mContext is a MagBaseActivity. Any other context gets no feedback. Exceptions
     * thrown by the activity calls are discarded.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        public void onStart(SHARE_MEDIA share_media) {
            try {
                if (mContext instanceof MagBaseActivity) {
                    ((MagBaseActivity)mContext).showProgress("分享中");
                }
            } catch (Exception ex){}
        }
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.i("xsx", "成功");
            try {
                if (mContext instanceof MagBaseActivity) {
                    ((MagBaseActivity)mContext).hideProgress();
                }
            } catch (Exception ex){}
        }
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            try {
                if (mContext instanceof MagBaseActivity) {
                    ((MagBaseActivity)mContext).hideProgress();
                }
            } catch (Exception ex){}
        }
        public void onCancel(SHARE_MEDIA share_media) {
            try {
                if (mContext instanceof MagBaseActivity) {
                    ((MagBaseActivity)mContext).hideProgress();
                }
            } catch (Exception ex){}
        }
    };
    public SharePostPopWindow(Context context, ShareConfig mShareConfig) {
        // The width is the display width and the height is MATCH_PARENT, so the popup spans the
        // screen. The content view is inflated with no parent.
        super(LayoutInflater.from(context).inflate(
                R.layout.share_post_popwindow, null), IUtil.getDisplayWidth(),
                ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        this.mContext = context;
        this.shareConfig = mShareConfig;
        // Hides the platform box when the config or its share payload is missing. share() reads
        // getShare() without checks, so it requires both to be non-null whenever it is called.
        if (shareConfig == null || shareConfig.getShare() == null ) {
            View itemV = this.getContentView().findViewById(R.id.box);
            if(itemV!=null){
                itemV.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.circle_friend)
    public void shareCircleFriend() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @OnClick(R.id.wx_friend)
    public void shareWx() {
        share(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.qq)
    public void shareQq() {
        share(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.qq_qzone)
    public void shareQqZone() {
        share(SHARE_MEDIA.QZONE);
    }

    @OnClick(R.id.sina)
    public void shareSina() {
        share(SHARE_MEDIA.SINA);
    }
    
    /**
     * Builds the web payload from getShare(): its url, its title, and a thumbnail from pic, or
     * from the bundled 256x256 app icon when pic is null or empty. The description is always the
     * fixed text in the first branch. mContext is cast to Activity, so the popup must be created
     * with an Activity context.
     */
    public void share(SHARE_MEDIA type) {
        UMWeb web = new UMWeb(shareConfig.getShare().url);
        UMImage image =null;
        if(TextUtils.isEmpty(shareConfig.getShare().pic)){
            image = new UMImage(mContext, R.drawable.icon_256x256);
        }else{
            image = new UMImage(mContext, shareConfig.getShare().pic);
        }

        web.setThumb(image);
        web.setDescription(TextUtils.isEmpty("")?"点击查看详情":"");
        web.setTitle(shareConfig.getShare().title);//标题
    
        new ShareAction((Activity)mContext)
        .withMedia(web)
        .setPlatform(type)
        .setCallback(umShareListener).share();

    }
    
    @OnClick({R.id.layout, R.id.iv_close})
    public void sharePostBgClick() {
        dismiss();
    }

    /**
     * Anchors to the decor view with Gravity.CENTER and zero offsets, then fades R.id.layout from
     * alpha 0 to 1 over 200 ms.
     */
    public void show(Activity ac){
        this.showAtLocation(ac.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View v = this.getContentView().findViewById(R.id.layout);
        ObjectAnimator
        .ofFloat(v, "alpha", 0f, 1f)
        .setDuration(200)
        .start();

    }
}
