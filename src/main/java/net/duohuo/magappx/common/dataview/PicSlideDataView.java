/*
 * Shows a picture banner with a title and page dots, and moves to the next page every 3 seconds
 * through a Handler. bindView sizes the pager by style, decides whether the title sits outside or
 * inside the picture, and registers the page listener. It then uses pictures already in the item,
 * or fetches them by place. Both paths fill picItems and then call bindPic, which builds topImages
 * and starts the timer, and then setDot. The adapter reads topImages and the page listener reads
 * picItems for titles. The handler re-posts its own message; a drag pauses it, the end of the drag
 * restarts it, and removeAllMsg stops it.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.PicItem;
import net.duohuo.magappx.common.dataview.model.PicSlideItem;
import net.duohuo.magappx.common.view.HorizontalScrollViewPager;
import net.duohuo.magappx.common.view.PageDotView;

public class PicSlideDataView extends DataView<PicSlideItem> implements View.OnClickListener {
    /**
     * Serves both as the auto-advance message code and as the index of the picture taken from each
     * slide's picture array.
     */
    private static final int IMG = 0;
    LayoutInflater inflater ;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.style1)
    View styleOutsideV;
    @BindView(R.id.style_inner)
    View styleInnerV;
    @BindView(R.id.pic_slide_item)
    View picSlideItemV;
    @BindView(R.id.viewpager)
    HorizontalScrollViewPager viewPager;
    @BindView(R.id.dot1s)
    PageDotView dot1V;
    @BindView(R.id.dot2s)
    PageDotView dot2V;
    @BindView(R.id.title_inner)
    TextView titleInnerV;

    @BindView(R.id.normal_dot)
    PageDotView normalDot;
    private ArrayList<FrescoImageView> topImages = new ArrayList<>();
    /**
     * Set when a drag starts, so only the end of a user drag restarts the timer and ordinary page
     * changes do not.
     */
    private boolean isDragging;
    private HorizontalPagerAdapter adapter = new HorizontalPagerAdapter();
    private List<PicItem>  picItems;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case IMG:
                    // The next page wraps around: with 4 images on page 3, (3 + 1) % 4 gives 0.
                    int currentItem = (viewPager.getCurrentItem() + 1) % topImages.size();
                    if (currentItem == 0) {
                        // 如果是最后一个页面，就跳转到第一个页面，就要设置下不带动画，不然会来回跳
                        viewPager.setCurrentItem(currentItem, false);
                    } else {
                        viewPager.setCurrentItem(currentItem);
                    }
                    // The handler posts its own next message (what 0, equal to IMG), so once
                    // started the loop runs until its messages are removed.
                    handler.sendEmptyMessageDelayed(0, 3000);
                    break;
            }
        }
    };

    public PicSlideDataView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        setView(inflater.inflate(R.layout.pic_slide_layout, null));
        viewPager.setHandler(handler);
    }


    @Override
    public void bindView(final PicSlideItem picSlideItem) {
        picSlideItemV.setVisibility(picSlideItem == null ? View.GONE : View.VISIBLE);
        if(picSlideItem != null ) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            // Heights are computed as multiply-then-divide on display width. On a 1080 px screen,
            // style 1 and any unknown style give 7/16 = 472, style 2 gives 337, style 3 gives 202,
            // and style 4 gives 607.
            switch (picSlideItem.getStyle()){
                case 1 :
                    params.height =  IUtil.getDisplayWidth() * 7 / 16;
                    break;
                case 2 :
                    params.height = IUtil.getDisplayWidth() * 5 / 16;
                    break;
                case 3 :
                    params.height = IUtil.getDisplayWidth() * 3 / 16;
                    break;
                case 4 :
                    params.height = IUtil.getDisplayWidth() * 9 / 16;
                    break;
                default:
                    params.height = IUtil.getDisplayWidth() * 7 / 16;
                    break;
            }
            viewPager.setLayoutParams(params);
            //如果没有这个外部
            if (picSlideItem.getTitle_show_outside() == null){
                // With no outside flag, only the outside block follows titleShow, and the inner
                // block's visibility is left as it was.
                styleOutsideV.setVisibility(picSlideItem.getTitleShow() ? View.VISIBLE : View.GONE);
            }else{
                // "true" shows the title outside the picture and "false" shows it inside; any
                // other string hides both blocks.
                styleOutsideV.setVisibility("true".equals(picSlideItem.getTitle_show_outside()) && picSlideItem.getTitleShow() ? View.VISIBLE: View.GONE);
                styleInnerV.setVisibility("false".equals(picSlideItem.getTitle_show_outside()) && picSlideItem.getTitleShow() ? View.VISIBLE: View.GONE);
            }

            addListener();
            // Pictures carried by the item win; the network is used only when that list is null or
            // empty.
            if(picSlideItem.getPicItems() != null && picSlideItem.getPicItems().size() > 0){
                this.picItems = picSlideItem.getPicItems();
                bindPic();
                setDot(picSlideItem);
            }else {
                toNet(picSlideItem);
            }
        }
    }

    /**
     * Requests without a progress dialog and with the request cache on, then parses the returned
     * list into picItems.
     */
    private void toNet(final PicSlideItem picSlideItem) {
        Net request = Net.url("https://app.example/mag/operative/v1/ad/listNotEndByPlace");
        request.param("place", picSlideItem.getPlace());
        request.showProgress(false);
        request.cache();
        request.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        picSlideItemV.setVisibility(result.success() ? View.VISIBLE : View.GONE);
                        if (result.success()) {
                            // Replaces the shared picItems list, which the page listener and
                            // setDot then read.
                            picItems = JSON.parseArray(result.getList().toJSONString(), PicItem.class);
                            boolean isItemNull = picItems == null || picItems.size() == 0;
                            picSlideItemV.setVisibility(isItemNull ? View.GONE : View.VISIBLE);
                            if (!isItemNull) {
                                // The first title is set directly because the page listener only
                                // updates titles when the selected page changes.
                                titleV.setText(picItems.get(0).getTitle());
                                titleInnerV.setText(picItems.get(0).getTitle());
                                bindPic();
                                setDot(picSlideItem);
                            }
                        }
                    }
                });
    }

    /**
     * Builds one image view per slide; a slide with no pictures keeps a blank, unclickable view so
     * the page count still matches the slide list.
     */
    public void bindPic() {
        topImages.clear();
        for (int i = 0; i < picItems.size(); i++) {
            FrescoImageView imageView = new FrescoImageView(context);
            topImages.add(imageView);
            if(picItems.get(i).getPicArr() == null || picItems.get(i).getPicArr().size() == 0){
                continue;
            }
            // Only the first picture of a slide is shown, and the slide itself becomes the tag
            // that onClick reads.
            imageView.loadView(((PicItem.PicArrBean) picItems.get(i).getPicArr().get(IMG)).getUrl(), R.color.image_def);
            imageView.setOnClickListener(this);
            imageView.setTag(picItems.get(i));
        }
        for (int i = picItems.size(); i < topImages.size(); i++) {
            topImages.remove(i--);
        }

        // Setting the adapter again makes the pager read the newly built topImages.
        viewPager.setAdapter(adapter);
        // Auto-advance runs only with two or more pictures, and pending messages are cleared first
        // so repeated binds never run two timer chains.
        if (picItems.size() > 1) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 3000);
        }

    }

    /**
     * Must run after bindView has set the title block visibility, because the last step reads
     * those visibility states.
     */
    private void setDot(PicSlideItem picSlideItem) {
        dot1V.removeAllViews();
        dot2V.removeAllViews();
        normalDot.removeAllViews();

        // The outside title style, or no flag at all, uses dot2V; the inner style uses dot1V.
        if ("true".equals(picSlideItem.getTitle_show_outside()) || picSlideItem.getTitle_show_outside() == null) {
            dot2V.setDotSize(IUtil.dip2px(context, 1));
            dot2V.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
            dot2V.bindPgeView(viewPager, picItems.size());
        } else {
            dot1V.setDotSize(IUtil.dip2px(context, 1));
            dot1V.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
            dot1V.bindPgeView(viewPager, picItems.size());
        }

        // normalDot is bound only when both title blocks are hidden; otherwise it is hidden.
        if(styleInnerV.getVisibility() == View.GONE && styleOutsideV.getVisibility() == View.GONE){
            normalDot.setDotSize(IUtil.dip2px(context, 1));
            normalDot.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
            normalDot.bindPgeView(viewPager, picItems.size());
        }else{
            normalDot.setVisibility(View.GONE);
        }

    }

    private void addListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (picItems != null) {
                    // The bounds check skips title updates for pages past the end of the current
                    // list.
                    if (position < picItems.size()) {
                        titleV.setText(picItems.get(position).getTitle());
                        titleInnerV.setText(picItems.get(position).getTitle());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // ViewPager states are 0 idle, 1 dragging and 2 settling. A drag cancels the
                // timer, and the first idle or settling state after it restarts the timer with a
                // full 3 s delay.
                switch (state) {

                    case 0:
                        if (isDragging) {
                            isDragging = false;
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                                handler.sendEmptyMessageDelayed(IMG, 3000);
                            }
                        }
                        break;
                    case 1:
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        isDragging = true;
                        break;
                    case 2:
                        if (isDragging) {
                            isDragging = false;
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                                handler.sendEmptyMessageDelayed(IMG, 3000);
                            }
                        }
                        break;
                }

            }
        });
    }

    /**
     * Pages are the prebuilt image views themselves, so each page is matched by identity and
     * instantiateItem attaches the existing view without inflating a new one.
     */
    class HorizontalPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return topImages == null ? 0 : topImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = topImages.get(position);
            // FIT_XY stretches each picture to fill the page at the height chosen in bindView.
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

    }

    @Override
    public void onClick(View v) {
        // Only views that have a picture get this listener, so the tag is always the PicItem set
        // in bindPic.
        PicItem picItem = (PicItem) v.getTag();
        UrlScheme.toUrl(context, picItem.getLink());
    }

    /**
     * Removes every pending message, stopping auto-advance until bindPic starts it again.
     */
    public void removeAllMsg(){
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }
}
