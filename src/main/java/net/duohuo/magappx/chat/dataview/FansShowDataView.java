/*
 * Shows one fan in a list with avatar, an optional certification badge, name, level image and an
 * optional medal. A tap opens that user's home page through the userHome URL scheme. The badge and
 * medal views are hidden whenever their URLs are empty, so a reused row does not keep showing the
 * previous user's pictures.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.FansData;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class FansShowDataView extends DataView<FansData> {


    @BindView(R.id.friend_fans_avatar)
    FrescoImageView friendFansAvatar;//头像

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(R.id.friend_fans_name)
    TextView friendFansName;//名字

    @BindView(R.id.fans_item)
    LinearLayout fansItem;

    @BindView(R.id.level)
    SimpleDraweeView levelV;

    @BindView(R.id.medal)
    SimpleDraweeView medalV;

    public FansShowDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_fans_show, null);
        setView(view);
    }

    @Override
    public void bindView(FansData item) {
        // The avatar and name are read from getData(), while the badge, level and medal are read
        // from the item parameter.
        friendFansAvatar.loadView(getData().getHead(), R.drawable.default_avatar, true);

        // TextUtils.isEmpty treats both null and "" as empty, so either value hides the badge.
        if (TextUtils.isEmpty(item.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(item.getCertPicUrl(), R.color.image_def);
        }
        friendFansName.setText(getData().getName());
        // The level image is loaded on every bind with no change to its visibility, unlike the
        // medal below.
        FrescoResizeUtil.loadPic(levelV, item.getLevel());

        if (!TextUtils.isEmpty(item.getMedalPicPurl())) {
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV, item.getMedalPicPurl());
        } else {
            medalV.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.fans_item)
    void onClick() {
        UrlSchemeProxy.userHome(context)
                .userId(getData().getUser_id())
                .go();
    }
}
