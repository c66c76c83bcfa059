/*
 * Shows an auto-scrolling, looping banner of ad pictures for a PicSlideItem. bindView hides the
 * whole block unless it is given a PicSlideItem. Otherwise it sets the pager height from the
 * item's style, chooses the title or plain dot row, and requests the picture list for the item's
 * place. When a non-empty list comes back, the callback installs an UltraPagerAdapter, turns on
 * looping and auto scroll, and binds one dot indicator to the real picture count. isTitleShow is
 * written in bindView and read in the callback, so the callback follows the most recent bind.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.PicItem;
import net.duohuo.magappx.common.dataview.model.PicSlideItem;
import net.duohuo.magappx.common.pagetools.UltraPagerAdapter;
import net.duohuo.magappx.common.pagetools.UltraViewPager;
import net.duohuo.magappx.common.view.PageDotView;

public class PicSlideAutoDataView extends DataView<Object> {

    @BindView(R.id.pic_slide_item)
    View picSlideItemV;
    @BindView(R.id.dot1s)
    PageDotView dot1V;
    @BindView(R.id.dot2s)
    PageDotView dot2V;

    /**
     * Kept from the last bind so the asynchronous result picks the same dot view whose visibility
     * bindView already set.
     */
    private Boolean isTitleShow;

    private final View mView;
    @BindView(R.id.viewpager)
    UltraViewPager ultraViewPager;
    private PagerAdapter adapter;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.style1)
    View style1V;


    public PicSlideAutoDataView(Context context) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.pic_slide_demo_layout, null);
        setView(mView);
    }


    @Override
    public void bindView(Object item) {
        // Any argument that is not a PicSlideItem, null included, is treated as absent and the
        // block is hidden.
        PicSlideItem picSlideItem = null;
        if(item instanceof PicSlideItem){
            picSlideItem = (PicSlideItem) item;
        }
        boolean isPicNull = picSlideItem == null;
        picSlideItemV.setVisibility(isPicNull ? View.GONE : View.VISIBLE);
        if(!isPicNull) {
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ultraViewPager.getLayoutParams();
            isTitleShow = picSlideItem.getTitleShow();
            style1V.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
            dot1V.setVisibility(!isTitleShow ? View.VISIBLE : View.GONE);

            // Heights are fractions of display width. On a 1080 px screen, style 1 gives 1080 / 32
            // * 14 = 472.5, truncated to 472; style 2 gives 337; style 3 gives 202. Any other
            // style keeps the height from the layout.
            if(picSlideItem.getStyle() == 1){
                params.height = (int) (IUtil.getDisplayWidth() / 32f * 14);
            }else if(picSlideItem.getStyle() == 2){
                params.height = (int) (IUtil.getDisplayWidth() / 32f * 10);
            }else if(picSlideItem.getStyle() == 3){
                params.height = (int) (IUtil.getDisplayWidth() / 32f * 6);
            }

            ultraViewPager.setLayoutParams(params);
            Net request = Net.url("https://app.example/mag/operative/v1/ad/listNotEndByPlace");
            request.param("place", picSlideItem.getPlace());
            request.showProgress(false);
            request.cache();
            request.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            // Visibility is set twice: first from the success flag, then from
                            // whether the parsed list has entries.
                            picSlideItemV.setVisibility(result.success() ? View.VISIBLE : View.GONE);
                            if (result.success()) {
                                // The result list is serialised back to JSON and parsed again to
                                // get typed PicItem objects.
                                List<PicItem> picItems = JSON.parseArray(result.getList().toJSONString(), PicItem.class);
                                boolean isItemNull = picItems == null || picItems.size() == 0;
                                picSlideItemV.setVisibility(isItemNull ? View.GONE : View.VISIBLE);
                                if (!isItemNull) {
                                    ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                                    adapter = new UltraPagerAdapter(picItems,mView, false);
                                    ultraViewPager.setAdapter(adapter);

                                    ultraViewPager.setInfiniteRatio(100);
                                    ultraViewPager.setInfiniteLoop(true);

                                    ultraViewPager.setAutoScroll(2000);

                                    // Both dot views are cleared, so a repeated result does not
                                    // add dots on top of those from an earlier list.
                                    dot1V.removeAllViews();
                                    dot2V.removeAllViews();

                                    if(isTitleShow){
                                        dot2V.setDotSize(IUtil.dip2px(context, 1));
                                        dot2V.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
                                        // The dots bind to the inner ViewPager with the real
                                        // picture count, not with any looped page count.
                                        dot2V.bindPgeView(ultraViewPager.getViewPager(), picItems.size());
                                    }else{
                                        dot1V.setDotSize(IUtil.dip2px(context, 1));
                                        dot1V.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
                                        dot1V.bindPgeView(ultraViewPager.getViewPager(), picItems.size());
                                    }
                                }
                            }
                        }
                    });
        }

    }

}
