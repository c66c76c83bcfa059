/*
 * Builds on ShowItemDataViewOld through its layout-taking constructor, so the parent binds its
 * views from show_item; three helper data views and the divider are then attached to that same
 * layout. bindView lets the parent draw first and then overrides parts of it: it feeds the author
 * to the header and name views, hides the parent's cover box and hands the full picture list to
 * the picture box.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;

/**
 * List row for a show post with its author on top (avatar, name, sex) over the post as
 * ShowItemDataViewOld draws it, but with all its pictures (ShowPicBoxDataView) in place of the
 * single cover; a tap on the author opens their page. The list's "isShowLine" value "true" draws a
 * divider under each row.
 */
public class ShowItemDataView extends ShowItemDataViewOld {

    HeadDataView headDataView;

    UserNameDataView nameDataView;

    ShowPicBoxDataView picBoxDataView;

    View lineV;

    public ShowItemDataView(Context context) {
        super(context, R.layout.show_item);
        headDataView = new HeadDataView(context, getRootView().findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, getRootView().findViewById(R.id.name_box));
        picBoxDataView = new ShowPicBoxDataView(context, getRootView().findViewById(R.id.pic_box_show));
        // The picture box gets the screen width less 24dp; on a 1080-pixel screen at density 3
        // that is 1080 - 72 = 1008 pixels.
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 24));
        lineV = getRootView().findViewById(R.id.line);
        getRootView().findViewById(R.id.head_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getData().getUser() != null) {
                    UrlSchemeProxy.userHome(context).userId(getData().getUser().getId()).go();
                }
            }
        });
    }

    @Override
    public void bindView(ShowItem item) {
        super.bindView(item);
        headDataView.setData(item.getUser());
        nameDataView.setData(item.getUser());
        // Must run after super.bindView, which shows or hides this box depending on whether the
        // post has pictures.
        llBoxV.setVisibility(View.GONE);
        List<Pic> pics = item.getPics();
        // The pictures of a video post stand for its video, which plays on the post's video page.
        if (!TextUtils.isEmpty(item.getVideoUrl()) && pics != null) {
            for (Pic pic : pics) {
                pic.setVideoThumbnail(item.getVideoUrl());
            }
        }
        picBoxDataView.setContentId(item.getId());
        picBoxDataView.setData(pics);
        // Only the exact string "true" shows the divider; a missing value hides it.
        lineV.setVisibility("true".equals(get("isShowLine")) ? View.VISIBLE : View.GONE);
    }
}
