/*
 * Renders a name line from either a User or any other bean, converting the other bean once per
 * bind. Every visibility is set on each non-null bind, so a reused box drops the previous user's
 * icons.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * A user's name with the sex icon, and the "楼主" mark when the user wrote the content, in a box of
 * the parent's layout. It takes any user bean: one that is not a User is read through its JSON
 * keys (name, sex). No user leaves the box as it was.
 */
public class UserNameDataView extends DataView<Object> {

    TextView nameV;

    ImageView sexV;

    /**
     * Only the boxes of comment rows hold the mark.
     */
    View masterV;

    public UserNameDataView(Context context, View view) {
        super(context, view);
        nameV = (TextView) view.findViewById(R.id.user_name);
        sexV = (ImageView) view.findViewById(R.id.sex);
        masterV = view.findViewById(R.id.master);
    }

    @Override
    public void bindView(Object data) {
        if (data == null) {
            return;
        }
        // The other bean is serialised to JSON and parsed back as a User, so only keys matching
        // User's properties carry over and the rest are dropped.
        User user = data instanceof User ? (User) data : JSON.parseObject(JSON.toJSONString(data), User.class);
        nameV.setText(user.getName());
        // Sex "1" shows the man icon and "2" the woman icon; any other value, null included, hides
        // the icon.
        if ("1".equals(user.getSex())) {
            sexV.setVisibility(View.VISIBLE);
            sexV.setImageResource(R.drawable.icon_sex_man);
        } else if ("2".equals(user.getSex())) {
            sexV.setVisibility(View.VISIBLE);
            sexV.setImageResource(R.drawable.icon_sex_woman);
        } else {
            sexV.setVisibility(View.GONE);
        }
        // Layouts without the master view give null here, and the mark is then skipped.
        if (masterV != null) {
            masterV.setVisibility(user.isHouser() ? View.VISIBLE : View.GONE);
        }
    }
}
