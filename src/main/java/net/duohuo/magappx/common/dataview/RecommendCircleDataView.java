/*
 * Renders a recommended-circle box: top and bottom blank spacers, a title row with an optional
 * more link, and one row per entry with a round-cornered icon, a name and a short description. Row
 * views are cached in views and reused by position, so a rebind inflates only when the list is
 * longer than before. Tapping a row opens the link stored in its tag through UrlScheme.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.RecommendCircleItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class RecommendCircleDataView extends DataView<RecommendCircleItem> implements View.OnClickListener {

    @BindView(R.id.circle_box)
    LinearLayout circleBoxV;
    private List mDatas;
    /**
     * Row views are kept across binds and indexed by item position.
     */
    private List<View> views = new ArrayList<>();

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;

    private int radius;

    public RecommendCircleDataView(Context context) {
        super(context);
        mDatas = new ArrayList();
        View view = LayoutInflater.from(context).inflate(R.layout.box_recommend_circle, null);
        setView(view);

        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
        // Corner radius of 5 dp, converted to pixels once and applied to every icon.
        radius = IUtil.dip2px(context, 5);
    }

    @Override
    public void bindView(final RecommendCircleItem item) {
        topBlankDataView.setData(item.getTop_blank());
        // The bottom blank gets "2" only when an adapter exists and its wrap layout id is 0;
        // otherwise this method leaves the bottom blank untouched.
        if(getAdapter() != null){
            if(getAdapter().getWrapLayoutId() == 0){
                bottomBlankDataView.setData("2");
            }
        }
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.isMore_show(), item.isTitle_show(), false));

        // The box is cleared before the empty check, so an item with no entries shows no leftover
        // rows.
        circleBoxV.removeAllViews();
        if(item.getItems() == null || item.getItems().isEmpty()){
            return;
        }

        for (int i = 0; i < item.getItems().size(); i++) {
            View view;
            // Reuses the cached row at this index, or inflates a new one and caches it for later
            // binds.
            if(i < views.size()){
                view = views.get(i);
            }else{
                view = LayoutInflater.from(context).inflate(R.layout.item_recommend_circle, null);
                views.add(view);
            }

            FrescoImageView iconV = (FrescoImageView) view.findViewById(net.duohuo.core.R.id.icon);
            iconV.asCircle(radius);

            RecommendCircleItem.ItemsBean itemsBean = (RecommendCircleItem.ItemsBean) item.getItems().get(i);
            iconV.loadView(itemsBean.getIcon_url(), R.color.image_def);

            view.setOnClickListener(this);
            // The link string stored as the tag is what onClick passes to UrlScheme.
            view.setTag(((RecommendCircleItem.ItemsBean) item.getItems().get(i)).getLink());

            TextView nameV = (TextView) view.findViewById(R.id.name);
            nameV.setText(itemsBean.getName());

            TextView desV = (TextView) view.findViewById(R.id.des);
            desV.setText(itemsBean.getSimple_des());

            circleBoxV.addView(view);
        }

        for (int i = item.getItems().size(); i < circleBoxV.getChildCount(); i++) {
            circleBoxV.getChildAt(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is always the entry's link string, set when the row was bound.
        UrlScheme.toUrl(context, (String) v.getTag());
    }

}
