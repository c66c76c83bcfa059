/*
 * Draws a row of at most MAX_HEADS avatars from the bound object's "list" and opens a member list
 * on a tap. bindView rebuilds the whole row each time. The click handler reads "type", "circle_id"
 * and "fid" from whatever object is bound when the tap happens.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

/**
 * The active users of a circle in a row of avatars, from the circle_active_list object ("list" of
 * users with "head"). A tap opens the circle's member list: the forum's for type "forum", else
 * the show circle's.
 */
public class ActiveUserDataView extends DataView<JSONObject> {

    /**
     * With 30dp heads and 8dp right margins, six heads take 6 × 38 = 228dp of width.
     */
    static final int MAX_HEADS = 6;

    LinearLayout headsV;

    public ActiveUserDataView(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.active_user_data_view, null);
        setView(view);
        headsV = (LinearLayout) view.findViewById(R.id.heads);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing from the constant side means a missing "type" does not throw. Such an
                // object goes to the show circle's member list.
                if ("forum".equals(getData().getString("type"))) {
                    UrlSchemeProxy.threadMember(context).circle_id(getData().getString("circle_id")).fid(getData().getString("fid")).go();
                } else {
                    UrlSchemeProxy.showMember(context).circle_id(getData().getString("circle_id")).go();
                }
            }
        });
    }

    @Override
    public void bindView(JSONObject activeUser) {
        // Cleared first so that a rebind replaces the old heads. A null "list" leaves the row
        // empty.
        headsV.removeAllViews();
        JSONArray users = activeUser.getJSONArray("list");
        if (users == null) {
            return;
        }
        int size = IUtil.dip2px(context, 30);
        for (int i = 0; i < users.size() && i < MAX_HEADS; i++) {
            FrescoImageView headV = new FrescoImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = IUtil.dip2px(context, 8);
            headsV.addView(headV, params);
            headV.loadView(users.getJSONObject(i).getString("head"), R.drawable.default_avatar, true);
        }
    }
}
