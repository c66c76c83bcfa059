/*
 * Shows up to two icon-and-text tiles side by side, from an IconTextItem. Each tile uses the same
 * index in the icons, contents and dess arrays: 0 for left and 1 for right. The same index picks
 * the item read by bindView and by the matching click handler. The top blank area is handed to a
 * TopBlankDataView built on a child of this view.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconTextItem;

public class IconTextDataView extends DataView<IconTextItem> {


    @BindViews({R.id.icon_left, R.id.icon_right})
    FrescoImageView[] icons;

    @BindViews({R.id.content_left, R.id.content_right})
    TextView[] contents;

    @BindViews({R.id.des_left, R.id.des_right})
    TextView[] dess;

    @BindView(R.id.box)
    View boxV;

    private TopBlankDataView topBlankDataView;

    int width;
    int radius;

    public IconTextDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.icon_text_item, null));
        getRootView().setVisibility(View.VISIBLE);
        // The icon edge of 36dp in pixels is used for both width and height, so icons render
        // square.
        width = IUtil.dip2px(context, 36);
        radius = IUtil.dip2px(context, 5);
        topBlankDataView = new TopBlankDataView(context, getRootView().findViewById(R.id.top_blank));

    }

    @Override
    public void bindView(IconTextItem data) {

        // Box visibility follows isShow even when the data has no items.
        boxV.setVisibility(data.isShow() ? View.VISIBLE : View.GONE);

        if (!isEmpty(data)) {
            topBlankDataView.setData(data.getTop_blank());

            // Caps the loop at the two slots the arrays hold. For example, 5 items give dataSize
            // 2, 1 item gives 1, and an empty list gives 0.
            int dataSize = 2;
            if (data.getItems().size() <= 2) {
                dataSize = data.getItems().size();
            }
            for (int i = 0; i < dataSize; i++) {
                IconTextItem.ItemsBean item = data.getItems().get(i);

                // A null entry leaves its slot unchanged rather than failing.
                if (item == null) {
                    continue;
                }

                icons[i].setWidthAndHeight(width, width);
                icons[i].loadView(item.getPic(), R.color.image_def);
                contents[i].setText(item.getTitle());
                dess[i].setText(item.getDes());
            }

        }

    }



    @OnClick(R.id.left_box)
    public void leftBoxClick(View view) {
        // The size check guards get(0). A null first entry still calls toUrl, with a null link.
        if (!isEmpty(getData()) && getData().getItems().size() > 0) {
            IconTextItem.ItemsBean itemsBean = getData().getItems().get(0);
            String link = itemsBean == null ? null : itemsBean.getLink();
            UrlScheme.toUrl(context, link);
        }
    }

    @OnClick(R.id.right_box)
    public void rightBoxClick(View view) {
        // Needs at least two items, since the right tile maps to index 1.
        if (!isEmpty(getData()) && getData().getItems().size() > 1) {
            IconTextItem.ItemsBean itemsBean = getData().getItems().get(1);
            String link = itemsBean == null ? null : itemsBean.getLink();
            UrlScheme.toUrl(context, link);
        }
    }


    /**
     * Only a null item or a null items list counts as empty. An empty list passes this check and
     * binds nothing.
     */
    public boolean isEmpty(IconTextItem data) {
        return data == null || data.getItems() == null;
    }
}
