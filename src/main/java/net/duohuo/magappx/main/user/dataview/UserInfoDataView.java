/*
 * Rebuilds the field rows of one profile group on every bind. For each row it inflates an item,
 * shows the value or a placeholder, and attaches a tap that opens the simple edit screen for that
 * field. The edit screen is given the update url, the field id and its current value. The hosting
 * activity receives the result under code_start_simple_edit.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.user.model.UserProfileItem;

/**
 * One group of the user's profile: its name and a row per field with the field's value, or
 * "必填" or "未填写" when it has none. A tap on a row edits the field on the simple edit
 * screen, which posts it to userProfileUpdate; the screen gets the result
 * (code_start_simple_edit).
 */
public class UserInfoDataView extends DataView<UserProfileItem> {

    TextView titleV;

    LinearLayout containerV;

    public UserInfoDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.user_info_data_view, null);
        titleV = (TextView) view.findViewById(R.id.name);
        containerV = (LinearLayout) view.findViewById(R.id.container);
        setView(view);
    }

    @Override
    public void bindView(UserProfileItem group) {
        titleV.setText(group.getName());
        // Old rows are removed before the null check, so a group without items shows only its
        // name.
        containerV.removeAllViews();
        if (group.getItems() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final UserProfileItem.ItemsBean item : group.getItems()) {
            // Inflated against containerV for its layout params but not attached here. Attaching
            // it here as well would make the addView below throw, because the row would already
            // have a parent.
            View itemV = inflater.inflate(R.layout.user_info_data_view_item, containerV, false);
            ((TextView) itemV.findViewById(R.id.name)).setText(item.getName());
            String value = item.getValue();
            if (TextUtils.isEmpty(value)) {
                // An empty or null value picks the placeholder. A required value of 1 gives 必填,
                // and any other number gives 未填写.
                value = item.getRequired() == 1 ? "必填" : "未填写";
            }
            ((TextView) itemV.findViewById(R.id.des)).setText(value);
            itemV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loop variable is final, so each row's listener edits its own field.
                    edit(item);
                }
            });
            containerV.addView(itemV);
        }
    }

    private void edit(UserProfileItem.ItemsBean item) {
        JSONObject jo = new JSONObject();
        // Only the field id goes into the common JSON. contentKey names "value" as the key for the
        // edited text.
        jo.put("id", item.getId());
        UrlSchemeProxy.simple_edit(getContext())
                .url(API.User.userProfileUpdate)
                .contentKey("value")
                .title(item.getName())
                .commonJsonStr(jo.toJSONString())
                .content(TextUtils.isEmpty(item.getValue()) ? "" : item.getValue())
                .goForResult(IntentUtils.code_start_simple_edit);
    }
}
