/*
 * Renders a recommendation block: an optional title, a "more" link, and a vertical list of rows
 * built from LineRecommonderBean items. Each row has text that may hold clickable topic links, a
 * source line, an optional picture and an optional label image. bindView rebuilds the rows on
 * every call: it removes everything after the container's first two children, then inflates one
 * row per item. A row's link is stored as the row view's tag and read back by the shared itemClick
 * listener. Touches on link spans inside the text are handled by LinkMovementMethodOverride.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.LineRecommonderBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class LinearRecommendDataView  extends DataView<LineRecommonderBean>{
    public LinearRecommendDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_recommend_linear,null);
        setView(view);
    }
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.more)
    View moreV;
    @Override
    public void bindView(LineRecommonderBean data) {

        ((View)getRootView().findViewById(R.id.blank)).setVisibility(data.getTop_blank () >0?View.VISIBLE:View.GONE);
        if (data.isTitle_show()) {
            titleV.setText(data.getTitle());
            titleV.setVisibility(View.VISIBLE);
        } else {
            titleV.setVisibility(View.GONE);
        }
        moreV.setVisibility(data.isMore_show() ? View.VISIBLE : View.GONE);

        LinearLayout container = (LinearLayout) getRootView().findViewById(R.id.container);
        // the first two children are fixed, remove the previously added items behind them
        for(int index = container.getChildCount() - 1; index >= 2; index -- ){
            container.removeView(container.getChildAt(index));
        }

        for(int index = 0; index < data.getItems().size(); index ++ ){
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_recommend_linear,null);
            container.addView(layout);
            LineRecommonderBean.ItemsBean itemsBean = data.getItems().get(index);
            TextView contentV = (TextView) layout.findViewById(R.id.content);
            // Taps on topic spans reach their ClickableSpan, while taps elsewhere fall through to
            // the row's click listener.
            contentV.setOnTouchListener(new LinkMovementMethodOverride());
            contentV.setText(TextFaceUtil.parseTopicLink(itemsBean.getTitle()));
            TextView desV = (TextView) layout.findViewById(R.id.des);
            desV.setText(itemsBean.getFrom());
            layout.setOnClickListener(itemClick);
            // itemClick reads this tag back and casts it, so the tag must hold the link String.
            layout.setTag(itemsBean.getLink());
            List<LineRecommonderBean.ItemsBean.PicsArrBean> picsArr = itemsBean.getPics_arr();
            FrescoImageView pic =  (FrescoImageView) layout.findViewById(R.id.pic);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pic.getLayoutParams();
            // The casts bind to width alone, so the multiply and divide are integer steps keeping
            // a 178:136 ratio. A width of 178 gives 136, and 300 gives 40800 / 178 = 229.
            layoutParams.height = (int) (float) layoutParams.width * 136 / 178;
            pic.setLayoutParams(layoutParams);
            // A missing or empty picture list hides the picture; otherwise only the first picture
            // is shown.
            if(picsArr == null || picsArr.size() <=0 )   pic.setVisibility(View.GONE);
            else {
                pic.setVisibility(View.VISIBLE);
                pic.loadView(API.fixUrl(picsArr.get(0).getUrl()),R.color.image_def);
            }
            // Rows are freshly inflated on each bind, so skipping an empty label simply leaves the
            // tag image unloaded.
            if(!TextUtils.isEmpty(itemsBean.getLabel())) {
                FrescoImageView tag =  (FrescoImageView) layout.findViewById(R.id.tag);
                FrescoResizeUtil.loadPic(tag,API.fixUrl(itemsBean.getLabel()));
            }
        }
    }

    @OnClick(R.id.more)
    public void toMore(View view){
        // An empty or null more_link makes the tap do nothing.
        if(!TextUtils.isEmpty(getData().getMore_link())) {
            UrlScheme.toUrl(getContext(),getData().getMore_link());
        }
    }
    /**
     * One listener serves every row and opens whatever link the tapped row carries in its tag.
     */
    View.OnClickListener itemClick =   new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String link = (String) v.getTag();
            UrlScheme.toUrl(getContext(),link);
        }
    };

     /**
      * Stands in for LinkMovementMethod: it maps the touch point to a character offset and sends
      * the tap to a ClickableSpan there.
      */
     public static class LinkMovementMethodOverride implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Converts the touch from view coordinates to text-layout coordinates by
                    // removing padding and adding scroll, so the offset lookup matches what is
                    // drawn.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                    // DOWN on a span is consumed so the matching UP arrives here. Only the UP
                    // fires onClick, so one press does not trigger twice.
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }
            }
            // Returning false leaves other actions, and touches off any span, to the TextView's
            // normal handling.
            return false;
        }
    }
}
