/*
 * Shows one circle member row: a UserNameDataView attached to the name_box subview shows the name
 * and sex, and the head view loads the avatar. Tapping the row opens that member's user home page.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ForumMemberItem;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;

public class ForumMemeberDataView extends DataView<ForumMemberItem> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.sex)
    ImageView sexV;
    UserNameDataView nameDataView;
    /**
     * One User is reused for every bind; bindView overwrites its name and sex each time before
     * handing it to nameDataView.
     */
    User user=new User();

    public ForumMemeberDataView(Context context) {
        super(context);
        ViewGroup view=(ViewGroup)LayoutInflater.from(context).inflate(R.layout.circle_member_item,null);
        setView(view);
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
    }

    @Override
    public void bindView(ForumMemberItem d) {
        // A null item changes nothing, so the row keeps whatever it showed before.
        if(d != null) {
            user.setName(d.getName());
            user.setSex(d.getSex());
            nameDataView.setData(user);
            headV.asCircle(10);
            headV.loadView(d.getHead(), R.color.image_def);
        }
    }

    @OnClick(R.id.item_member)
    public void memberClick(View view){
        IUtil.touchAlpha(view);
        // The user id comes from getData(), so the row must hold data before it is tapped.
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }
}
