/*
 * Shows the first entry of a banner block as one full-width image whose height follows the block's
 * style, above a spacer driven by the block's top blank value. The constructor inflates the
 * layout, wraps the top_blank view in a TopBlankDataView and hides the title box. bindView sizes
 * the image and loads the first entry's picture. A click on the image opens that entry's link
 * through UrlScheme.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.BannerItem;

public class BannerDataView extends DataView<BannerItem> {
    @BindView(R.id.pic)
    FrescoImageView frescoImageView;
    TopBlankDataView topBlankDataView;

    private int width;
    private int height;

    public BannerDataView(Context context) {
        super(context);

        setView(LayoutInflater.from(context).inflate(R.layout.banner_item, null));

        View root = getRootView();
        topBlankDataView = new TopBlankDataView(context,root.findViewById(R.id.top_blank));
        View title_more = root.findViewById(R.id.title_more_box);
        title_more.setVisibility(View.GONE);

        width = IUtil.getDisplayWidth();
        // The height starts at a quarter of the screen width and, being a field, carries over
        // between binds.
        height = width/4;
    }

    @Override
    public void bindView(BannerItem item) {
        // An empty or missing item list leaves the previous spacer, size and image in place.
        if(item == null || item.getItems() == null || item.getItems().isEmpty()){
            return;
        }

        topBlankDataView.setData(item.getTop_blank());

        // Styles "1" to "5" give width, 3/4, 9/16, 1/4 and 1/5 of it in integer math; on a
        // 1080-wide screen, style "3" gives 9720/16 = 607. Any other style keeps the last height.
        String styleI = item.getStyle();
        if("1".equals(styleI)){
            height = width;
        }else if("2".equals(styleI)){
            height = width*3/4;
        }else if("3".equals(styleI)){
            height = width*9/16;
        }else if("4".equals(styleI)){
            height = width*1/4;
        }else if("5".equals(styleI)){
            height = width*1/5;
        }

        // The cast assumes the image sits inside a LinearLayout in banner_item.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frescoImageView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        frescoImageView.setLayoutParams(layoutParams);
        frescoImageView.setWidthAndHeight(width,height);

        // Only the first entry is ever shown or linked, whatever the list's length.
        BannerItem.ItemBean itemB = item.getItems().get(0);
        String pic = "";
        // A null first entry loads an empty picture string with the default color resource.
        if(itemB != null){
            pic = itemB.getPic();
        }
        frescoImageView.loadView(pic, R.color.image_def);
    }

    @OnClick(R.id.pic)
    public void picClick(){
        // A click on an image left from an empty bind does nothing.
        if(getData() == null || getData().getItems() == null || getData().getItems().isEmpty()){
            return;
        }
        BannerItem.ItemBean itemB = getData().getItems().get(0);
        // A null first entry passes an empty link to UrlScheme.
        String link = "";
        if(itemB != null){
            link = itemB.getLink();
        }

        UrlScheme.toUrl(context,link);
    }
}
