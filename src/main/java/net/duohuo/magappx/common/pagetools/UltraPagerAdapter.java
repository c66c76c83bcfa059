/*
 * A pager adapter that builds one image view per PicItem on demand. ViewPager creates and drops
 * pages through instantiateItem and destroyItem, and reports the page in front through
 * setPrimaryItem, which rewrites the one shared title view.
 */
package net.duohuo.magappx.common.pagetools;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.PicItem;

/**
 * Pages of an ad slide: each slide's first picture, opening the slide's link when tapped. The
 * title of the page in front is shown in the root view's title (the inner one when titleInner).
 */
public class UltraPagerAdapter extends PagerAdapter {
    List<PicItem> items;
    /**
     * Null when the root has no view with the chosen id; titles are then simply not shown.
     */
    TextView titleV;

    public UltraPagerAdapter(List<PicItem> items, View root, boolean titleInner) {
        this.items = items;
        // titleInner picks the adapter's own title_inner id, otherwise the core library's title
        // id.
        this.titleV = (TextView) root.findViewById(titleInner ? R.id.title_inner : net.duohuo.core.R.id.title);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PicItem item = items.get(position);
        FrescoImageView imageView = new FrescoImageView(container.getContext());
        // FIT_XY stretches the picture to the page size without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // A slide without pictures still gets a page, which is left empty but can still be tapped.
        if (item.getPicArr() != null && item.getPicArr().size() > 0) {
            imageView.loadView(((PicItem.PicArrBean) item.getPicArr().get(0)).getUrl(), R.color.image_def);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is captured per page, so each page opens its own slide's link.
                UrlScheme.toUrl(v.getContext(), item.getLink());
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager calls this again whenever a page settles, so the text follows swipes: settling
        // on position 2 shows the title of items.get(2).
        if (titleV != null) {
            titleV.setText(items.get(position).getTitle());
        }
    }
}
