/*
 * Shows a block of up to four linked pictures arranged by a numeric style, and hides the block
 * when there is no data or no items. The constructor inflates the layout, wraps the top blank area
 * in a TopBlankDataView and sets a fixed box height. bindView loads pictures into the image views
 * that the style selects, stores each item as its view's tag and toggles the two side panels
 * through resetVisible. A click on a picture reads that tag back in picClick and opens its link,
 * so bindView must tag a view before it can be clicked.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.CombPicItem;

public class CombPicDataView extends DataView<Object> {


    @BindView(R.id.comb_pic_box)
    ViewGroup combPicBoxV;

    @BindView(R.id.firstPic)
    @ClickAlpha
    FrescoImageView firstPicV;

    @BindView(R.id.secondPic)
    @ClickAlpha
    FrescoImageView secondPicV;

    @BindView(R.id.thirdPic)
    @ClickAlpha
    FrescoImageView thirdPicV;

    @BindView(R.id.fourthPic)
    @ClickAlpha
    FrescoImageView forthPicV;

    @BindView(R.id.rl_first)
    RelativeLayout rlFirstV;

    @BindView(R.id.rl_second)
    RelativeLayout rlSeondV;

    @BindView(R.id.line_first)
    View lineFirstV;

    @BindView(R.id.line_second)
    View lineScondV;

    @BindView(R.id.rl_second_pic)
    @ClickAlpha
    FrescoImageView rlSecondPic;

    @BindView(R.id.rl_first_pic)
    @ClickAlpha
    FrescoImageView rlFirstPic;

    @BindView(R.id.comb_pic_item)
    View combPicItemV;


    /**
     * Receives the item's top-blank value on each bind that has items.
     */
    TopBlankDataView topBlankDataView;

    public CombPicDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.comb_pic_layout, null));
        ViewGroup view = (ViewGroup) getRootView();
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        ViewGroup.LayoutParams layoutParams = combPicBoxV.getLayoutParams();
        // The height is four tenths of the display width: a width of 1080 gives 1080 / 10f * 4 =
        // 432 pixels, and the float division keeps fractions until the int cast truncates them.
        layoutParams.height = (int) (IUtil.getDisplayWidth() / 10f * 4);
        combPicBoxV.setLayoutParams(layoutParams);
    }

    @Override
    public void bindView(Object data) {
        // Input that is null or not a CombPicItem leaves combPicItem null, which hides the whole
        // block.
        CombPicItem combPicItem = null;
        if (data != null && data instanceof CombPicItem) {
            combPicItem = (CombPicItem) data;
        }
        boolean isEmpty = combPicItem == null ? true : false;
        combPicItemV.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) return;
        List<CombPicItem.ItemsBean> itemBeans = combPicItem.getItems();
        // A null or empty item list also hides the block, before the style or the top blank is
        // read.
        isEmpty = itemBeans == null || itemBeans.size() == 0;
        combPicItemV.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) return;
        // Styles other than 1, 2 and 3 match no branch, so only the top blank is updated.
        int style = combPicItem.getStyle();
        topBlankDataView.setData(combPicItem.getTopBlank());
        if (1 == style) {
            // 样式1：按 0、2、1、3 的顺序显示
            firstPicV.loadView(itemBeans.get(0).getPic(), R.color.image_def);
            // Style 1 reads indices 0 to 3, so the list must hold at least four items or get
            // throws IndexOutOfBoundsException.
            secondPicV.loadView(itemBeans.get(2).getPic(), R.color.image_def);
            thirdPicV.loadView(itemBeans.get(1).getPic(), R.color.image_def);
            forthPicV.loadView(itemBeans.get(3).getPic(), R.color.image_def);
            // With both flags false, both side panels are hidden and both divider lines are shown,
            // which leaves the four grid images as the layout.
            resetVisible(false, false);
            firstPicV.setTag(itemBeans.get(0));
            secondPicV.setTag(itemBeans.get(2));
            thirdPicV.setTag(itemBeans.get(1));
            forthPicV.setTag(itemBeans.get(3));
        } else if (2 == style) {
            // Style 2 shows the second side panel in place of the second line and fills its image
            // with item 2. Items 0 and 1 go to the first two grid images, so the list needs at
            // least three items.
            resetVisible(false, true);
            firstPicV.loadView(itemBeans.get(0).getPic(), R.color.image_def);
            secondPicV.loadView(itemBeans.get(1).getPic(), R.color.image_def);
            rlSecondPic.loadView(itemBeans.get(2).getPic(), R.color.image_def);
            firstPicV.setTag(itemBeans.get(0));
            secondPicV.setTag(itemBeans.get(1));
            rlSecondPic.setTag(itemBeans.get(2));
        } else if (3 == style) {
            // Style 3 mirrors style 2 on the first side: item 0 fills the first panel's image, and
            // items 1 and 2 fill the third and fourth grid images.
            resetVisible(true, false);
            rlFirstPic.loadView(itemBeans.get(0).getPic(), R.color.image_def);
            thirdPicV.loadView(itemBeans.get(1).getPic(), R.color.image_def);
            forthPicV.loadView(itemBeans.get(2).getPic(), R.color.image_def);
            rlFirstPic.setTag(itemBeans.get(0));
            thirdPicV.setTag(itemBeans.get(1));
            forthPicV.setTag(itemBeans.get(2));
        }

    }

    /**
     * Each flag sets a panel and its line to opposite states. True shows the RelativeLayout and
     * hides the line, and false does the reverse, so (true, false) shows only rl_first and
     * line_second.
     */
    public void resetVisible(boolean first, boolean second) {
        rlFirstV.setVisibility(first ? View.VISIBLE : View.GONE);
        rlSeondV.setVisibility(second ? View.VISIBLE : View.GONE);
        lineFirstV.setVisibility(first ? View.GONE : View.VISIBLE);
        lineScondV.setVisibility(second ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.firstPic, R.id.secondPic, R.id.thirdPic, R.id.fourthPic, R.id.rl_first_pic, R.id.rl_second_pic})
    public void picClick(View view) {
        // The tag is the ItemsBean that bindView stored for this view; the cast and the getLink
        // call depend on bindView having tagged it.
        CombPicItem.ItemsBean itemsBean = (CombPicItem.ItemsBean) view.getTag();
        UrlScheme.toUrl(context, itemsBean.getLink());
    }

}
