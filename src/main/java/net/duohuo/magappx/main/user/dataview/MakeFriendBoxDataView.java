/*
 * Shows a make-friends card with a circular avatar, title, description and charm value. A tap on
 * the greet view opens the item's link through `UrlScheme`, with no login check.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.user.model.MakeFriendBoxBean;

public class MakeFriendBoxDataView extends DataView<MakeFriendBoxBean> {


    /**
     * The title id comes from the core module's R, not the app's R.
     */
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.open_making_friends)
    TextView desV;
    @BindView(R.id.charm_vlaue)
    TextView charmV;
    @BindView(R.id.head)
    FrescoImageView headV;


    public MakeFriendBoxDataView(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.include_making_friends, null);
        setView(view);
        // The circle shape is set once here, so every later bind reuses it.
        headV.asCircle();
    }

    @Override
    public void bindView(MakeFriendBoxBean bean) {
        headV.loadView(bean.getHead(),R.color.image_def);
        titleV.setText(bean.getTitle());
        desV.setText(bean.getDes());
        // Two spaces separate the label from the value; a charm of 120 shows "魅力值  120".
        charmV.setText("魅力值  "+bean.getCharm());
    }


    @OnClick(R.id.greet)
    public void onGreet(View v) {
        // Reads the link from the currently bound bean; the clicked view argument is unused.
        UrlScheme.toUrl(getContext(),getData().getLink());
    }
}
