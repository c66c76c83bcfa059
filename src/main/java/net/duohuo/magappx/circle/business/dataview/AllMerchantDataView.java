/*
 * Shows one merchant entry: the constructor inflates all_merchant_layout and builds the fallback
 * tag text colours, and bindView fills the views from an AllMerchantBean. bindView sets a rounded
 * head image, the name and an optional description, then rebuilds a row of coloured tag chips, the
 * address, the like count and an optional distance. The annotated view and colour fields are
 * filled by AllMerchantDataView_ViewBinding, which looks the ids up in the inflated view. A tap on
 * merchantLayout reads the bound bean through getData() and may open the business home page.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.AllMerchantBean;
import net.duohuo.magappx.common.view.FlowLayout;

public class AllMerchantDataView extends DataView<AllMerchantBean> {
    @BindView(R.id.businessHead)
    FrescoImageView businessHeadV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.des)
    TextView desV;

    @BindView(R.id.topic_flow_layout)
    FlowLayout topicFlowLayoutV;

    @BindView(R.id.address)
    TextView addressV;

    @BindView(R.id.distance)
    TextView distanceV;

    @BindView(R.id.like)
    TextView likeV;

    @BindColor(R.color.pink)
    int pink;

    @BindColor(R.color.green)
    int green;

    @BindColor(R.color.cyan)
    int cyan;

    @BindColor(R.color.violet_stop_car)
    int violet_stop_car;


    /**
     * Only index 0 is read, as the fallback border for a tag without a colour; it pairs with
     * tagTextColors[0].
     */
    int[] tagBorders = {R.drawable.btn_round_pink_border, R.drawable.bg_round_green_border,
            R.drawable.btn_round_cyan_border, R.drawable.btn_round_purple_border};

    int[] tagTextColors;

    public AllMerchantDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.all_merchant_layout, null);
        setView(view);
        // Copies the current int values of the four colour fields, so later changes to those
        // fields do not reach this array.
        tagTextColors = new int[]{pink, green, cyan, violet_stop_car};
    }

    @Override
    public void bindView(AllMerchantBean data) {
        businessHeadV.loadView(data.getHead(), R.color.image_def);
        // Rounds the corners with a 5dp radius converted to pixels for this device.
        businessHeadV.asCircle(IUtil.dip2px(context, 5.0F));//圆角
        titleV.setText(data.getName());
        if (!TextUtils.isEmpty(data.getDes())) {
            desV.setVisibility(View.VISIBLE);
            desV.setText(data.getDes());
        } else {
            desV.setVisibility(View.GONE);
        }

        // bindView can run again on the same view, so old chips are cleared first; otherwise each
        // call would append another full set of tags.
        topicFlowLayoutV.removeAllViews();
        if (data.getTags() != null && data.getTags().size() > 0) {
            AllMerchantBean.Tags topic;
            for (int i = 0; i < data.getTags().size(); i++) {
                TextView topicTitleV = (TextView) LayoutInflater.from(context).inflate(R.layout.text_merchant, null);
                topic = (AllMerchantBean.Tags) data.getTags().get(i);

                topicTitleV.setText(topic.getName());
                // The cast assumes text_merchant's background is a GradientDrawable. mutate()
                // gives this chip its own drawable state, so setting the stroke does not recolour
                // other chips that share the same background resource.
                GradientDrawable drawable = (GradientDrawable) topicTitleV.getBackground().mutate();

                if (!TextUtils.isEmpty(topic.getColor())) {
                    // Color.parseColor accepts forms like "#RRGGBB", "#AARRGGBB" or a colour name
                    // and throws IllegalArgumentException on anything else. The stroke is 2 pixels
                    // wide.
                    drawable.setStroke(2, Color.parseColor(topic.getColor()));
                    topicTitleV.setTextColor(Color.parseColor(topic.getColor()));
                } else {
                    // With no colour, the whole background is swapped for the first preset border
                    // and the matching preset text colour.
                    topicTitleV.setBackgroundResource(tagBorders[0]);
                    topicTitleV.setTextColor(tagTextColors[0]);
                }

                topicFlowLayoutV.addView(topicTitleV);
            }
        }

        addressV.setText(data.getShopAddress());
        // The click count is joined to the label directly, so 12 shows as "12喜欢".
        likeV.setText(data.getClick() + "喜欢");

        distanceV.setText(data.getDistance());
        // A null or empty distance hides the view, so no blank gap is left.
        distanceV.setVisibility(TextUtils.isEmpty(data.getDistance()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.merchantLayout)
    public void merchantLayoutClick() {
        // Navigation happens only when the bean carries an open-business-home value; the user id
        // goes along with it.
        if (getData().getOpenBusinessHome() != null) {
            UrlSchemeProxy.userHome(context).userId(getData().getUserId()).openBusinessHome(getData().getOpenBusinessHome()).go();
        }
    }
}
