/*
 * Shows one recent visitor as a list row: avatar, level icon, an optional medal, an optional
 * certification badge, name and signature. The constructor inflates the row layout, bindView fills
 * it from a VisiterBean, and a tap on the row opens that visitor's home page through the URL
 * scheme.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.VisiterBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class VisiterDataView extends DataView<VisiterBean> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.level)
    FrescoImageView levelV;
    @BindView(R.id.medal)
    FrescoImageView medalV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.sign)
    TextView signV;
    @BindView(R.id.itemlayout)
    @ClickAlpha
    View itemlayout;


    public VisiterDataView(Context context) {
        super(context);
        // With a null parent, the root layout's layout_ attributes are not applied when the view
        // is inflated.
        setView(LayoutInflater.from(context).inflate(R.layout.item_resent_visiter, null));
    }

    @Override
    public void bindView(VisiterBean data) {
        headV.loadView(data.getHead(), R.drawable.default_avatar, true);
        FrescoResizeUtil.loadPic(levelV,data.getLevel());
        // An empty or null medal URL hides the medal. Both branches set the visibility, so a medal
        // shown for an earlier bean does not stay when the view is bound again.
        if(!TextUtils.isEmpty(data.getMedalPicPurl())){
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV,data.getMedalPicPurl());
        }else{
            medalV.setVisibility(View.GONE);
        }
        // The certification badge follows the same rule: it is shown only when its URL is
        // non-empty, and R.color.image_def is its placeholder.
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        nameV.setText(data.getName());
        signV.setText(data.getSign());
    }


    @OnClick(R.id.itemlayout)
    public void toUserHome() {
        // Reads the bean that was last bound through getData, so bindView must have run before the
        // row is tapped.
        UrlSchemeProxy.userHome(context).userId(getData().getId()).go();
    }

}
