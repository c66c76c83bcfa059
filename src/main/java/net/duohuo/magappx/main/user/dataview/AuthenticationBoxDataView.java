/*
 * Builds a list of certification entries from a JSON array. Each element becomes one inflated row
 * with a round 40dp picture, a name and a description, appended after the two fixed children of
 * the container. Each bindView call first removes the rows added by an earlier call, then adds
 * them again and hides the divider on the last row. setUserid picks the heading by comparing the
 * given id with the logged-in user id, which it reads from UserPreference through Ioc.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.model.UserPreference;

public class AuthenticationBoxDataView extends DataView<JSONArray> {

    @BindView(R.id.container)
    LinearLayout containerV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    LayoutInflater inflater;

    public AuthenticationBoxDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.authentication_box_view, null);
        setView(view);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindView(JSONArray data) {

        // keep the first two children, drop items added by a previous bind
        for (int i = containerV.getChildCount() - 1; i > 1; i--) {
            // Removing from the highest index down keeps the lower indexes valid. With five
            // children, it removes indexes 4, 3 and 2.
            containerV.removeView(containerV.getChildAt(i));
        }

        // data must not be null. An empty array leaves only the two fixed children.
        for (int i = 0; i<data.size(); i++) {
            LinearLayout itemView = (LinearLayout) inflater.inflate(R.layout.authentication_box_item, null);
            containerV.addView(itemView);

            FrescoImageView picV = (FrescoImageView)itemView.findViewById(R.id.pic);
            picV.setWidthAndHeight(IUtil.dip2px(getContext(), 40f), IUtil.dip2px(getContext(), 40f));
            picV.asCircle();
            // Each field is read with a path built from the element index, such as 0.cert_pic_url
            // for the first element.
            picV.loadView(SafeJsonUtil.getString(data, i+".cert_pic_url"), R.color.image_def);

            TextView nameV = (TextView)itemView.findViewById(R.id.name);
            nameV.setText(SafeJsonUtil.getString(data, i+".name"));

            TextView desV = (TextView)itemView.findViewById(R.id.des);
            desV.setText(SafeJsonUtil.getString(data, i+".client_des"));

            if(i == data.size()-1){
                itemView.findViewById(R.id.line).setVisibility(View.GONE);
            }

        }
    }

    public void setUserid(String id){
        // Appending an empty string turns the stored id into text, so equals compares two Strings.
        // A null argument takes the else branch.
        if((Ioc.get(UserPreference.class).getUserId()+"").equals(id)){
            titleV.setText("我的认证");
        }else {
            titleV.setText("ta的认证");
        }
    }
}
