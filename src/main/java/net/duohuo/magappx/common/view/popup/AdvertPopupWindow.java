/*
 * Shows a full-height popup with one advertisement image and a close control, centred over an
 * activity. The constructor inflates the layout, binds its views, sizes the image and loads the
 * first picture of the first ad, keeping that ad's link as the image view's tag. A tap on the
 * image reads the tag back, opens the link through UrlScheme and closes the popup, while the close
 * control only closes it.
 */
package net.duohuo.magappx.common.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;

public class AdvertPopupWindow extends PopupWindow {

    @BindView(R.id.img_ad)
    FrescoImageView imgadV;

    Context mContext;
    private AdvertPopupClickListener listener;

    public AdvertPopupWindow(Context context, List<PicAd> picAds){
        // Width is the display width and height fills the parent, so the popup covers the screen
        // behind the ad.
        super(LayoutInflater.from(context).inflate(R.layout.advert_pop_layout, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding has to happen before imgadV is used below, otherwise the field is still null.
        ButterKnife.bind(this, getContentView());
        mContext = context;
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        ViewGroup.LayoutParams params = imgadV.getLayoutParams();
        // Keeps a 380:500 width-to-height proportion; for example, if the display is 1080 px and
        // dip2px(context,100) gives 300, the width is 780 and the height is 780*500/380 = 1026
        // after integer division.
        params.width = IUtil.getDisplayWidth() - IUtil.dip2px(context,100);
        params.height = (params.width*500)/380;
        imgadV.setLayoutParams(params);
        imgadV.asCircle(IUtil.dip2px(context,5));
        imgadV.setWidthAndHeight(params.width, params.height);
        // picAds and the first ad's picture list must each hold at least one item, or get(0)
        // throws.
        imgadV.loadView(((Pic) picAds.get(0).getPics().get(0)).getUrlSmall(), R.color.white_transparent);
        imgadV.setTag(picAds.get(0).getLink());
    }

    public void show(Activity ac) {
        showAtLocation(ac.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick(R.id.iv_close_ad)
    public void adCloseClick() {
        dismiss();
    }

    @OnClick(R.id.img_ad)
    public void imgadClick(View view) {
        // The tag set in the constructor carries the ad link here, so the handler needs no field
        // for it.
        UrlScheme.toUrl(mContext,(String) view.getTag());
        dismiss();
    }

    public void setListener(AdvertPopupClickListener listener) {
        this.listener = listener;
    }

    public interface AdvertPopupClickListener{
        void openPopAd(boolean open);
    }
}
