/*
 * Shows the top thread's picture at full display width with its title. The height comes from the
 * ratio passed to setParams, which has to be called before bindView to take effect. The pic view's
 * existing layout params are edited in place, so the layout must give that view params.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;

/**
 * The circle's top thread as a cover across the screen: its picture with its title, from the
 * circle_top_forum object ("pic", "title", "link"); a tap opens the thread. The picture keeps the
 * proportions set by setParams, else it is half as high as wide.
 */
public class CircleInfoCoverDataView extends DataView<JSONObject> {

    FrescoImageView picV;

    TextView titleV;

    int coverWidth;

    int coverHeight;

    public CircleInfoCoverDataView(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.circle_info_cover_data_view, null);
        setView(view);
        picV = (FrescoImageView) view.findViewById(R.id.pic);
        titleV = (TextView) view.findViewById(R.id.title);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(context, getData().getString("link"));
            }
        });
    }

    /**
     * The cover picture's width and height, of which only the ratio is kept.
     */
    public void setParams(int coverWidth, int coverHeight) {
        this.coverWidth = coverWidth;
        this.coverHeight = coverHeight;
    }

    @Override
    public void bindView(JSONObject topForum) {
        int width = IUtil.getDisplayWidth();
        // Example: on a 1080 px display with setParams(750, 300), the height is 1080 × 300 / 750 =
        // 432; without setParams it is 540. Multiplying before dividing keeps integer precision.
        int height = coverWidth > 0 && coverHeight > 0 ? width * coverHeight / coverWidth : width / 2;
        // The view's own params are reused and edited rather than replaced, so their type, as set
        // by the parent, is kept.
        ViewGroup.LayoutParams params = picV.getLayoutParams();
        params.width = width;
        params.height = height;
        picV.setLayoutParams(params);
        picV.setWidthAndHeight(width, height);
        picV.loadView(topForum.getString("pic"), R.color.image_def);
        titleV.setText(topForum.getString("title"));
    }
}
