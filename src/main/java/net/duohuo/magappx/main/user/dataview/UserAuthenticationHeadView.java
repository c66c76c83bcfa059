/*
 * Fills the header of a certification page. The avatar is drawn as a circle with the bound white
 * color, and the cert badge is hidden when its URL is empty. The name and a description line
 * follow; the description always carries the prefix "认证说明：", with "暂无" as the fallback. The sex
 * icon is always hidden, the level image loads from the group level, and the medal image loads
 * only when its URL is non-empty.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.user.model.UserAuthenticationHeadItem;

public class UserAuthenticationHeadView extends DataView<UserAuthenticationHeadItem> {

    @BindView(R.id.tagv)
    FrescoImageView tagV;//认证标识

    @BindView(R.id.signature)
    TextView signV;

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.user_name)
    TextView nameV;

    @BindView(R.id.sex)
    SimpleDraweeView sexV;

    @BindView(R.id.medal)
    SimpleDraweeView medalV;

    @BindView(R.id.level)
    SimpleDraweeView levelV;


    /**
     * Resolved color passed to `setCircle` for the avatar.
     */
    @BindColor(R.color.white)
    int white;

    public UserAuthenticationHeadView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.user_authentication_head_view, null);
        setView(view);
    }

    @Override
    public void bindView(UserAuthenticationHeadItem item) {
        // Applied on every bind, before the avatar image loads.
        headV.setCircle(white);
        headV.loadView(item.getHead(),R.drawable.default_avatar,true);

        if (TextUtils.isEmpty(item.getCertPicUrl())) {
            // GONE removes the badge from the layout when there is no certificate image.
            tagV.setVisibility(View.GONE);
        } else {
            tagV.setVisibility(View.VISIBLE);
            tagV.loadView(item.getCertPicUrl(),R.color.image_def);
        }
        nameV.setText(item.getName());//认证名称
        // An empty description shows "认证说明：暂无"; a description "abc" shows "认证说明：abc".
        signV.setText(TextUtils.isEmpty(item.getCertDes())?"认证说明：暂无":"认证说明："+item.getCertDes());

        // Hidden on every bind; this header never shows the sex icon.
        sexV.setVisibility(View.GONE);
        FrescoResizeUtil.loadPic(levelV,item.getGroup_level());

        //勋章不为空，显示勋章
        if(!TextUtils.isEmpty(item.getMedalPicUrl())){
            FrescoResizeUtil.loadPic(medalV,item.getMedalPicUrl());
        }
    }

}
