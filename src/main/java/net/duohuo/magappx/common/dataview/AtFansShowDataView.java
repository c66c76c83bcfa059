/*
 * A list row that shows one user as a choice for an @-mention, with avatar, name and a level icon.
 * A click on the row returns the user's name and id to the hosting Activity as its result and
 * finishes it. The click then updates a cached JSON list of recently picked users kept through
 * CacheUtils. An unseen user goes to the front, and one entry is trimmed when the list holds more
 * than five.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.AtFansData;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class AtFansShowDataView extends DataView<AtFansData> {
    @BindView(R.id.friend_fans_avatar)
    SimpleDraweeView friendFansAvatar;
    @BindView(R.id.friend_fans_name)
    TextView friendFansName;
    @BindView(R.id.fans_item)
    LinearLayout fansItem;
    @BindView(R.id.level)
    SimpleDraweeView levelV;

    public AtFansShowDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_fans_show, null);
        setView(view);
    }

    @Override
    public void bindView(AtFansData data) {
        friendFansAvatar.setImageURI(getData().getHead());
        friendFansName.setText(getData().getName());
        FrescoResizeUtil.loadPic(levelV, data.getLevel());
    }


    @OnClick(R.id.fans_item)
    void onClick() {
        // The click does nothing unless the row sits in an Activity and has data bound.
        if (context instanceof Activity && getData() != null) {
            ((Activity) context).getIntent().putExtra("atName", getData().getName());
            ((Activity) context).getIntent().putExtra("atUerId", getData().getUserId());
            ((Activity) context).setResult(Activity.RESULT_OK, ((Activity) context).getIntent());
            ((Activity) context).finish();

            String strusers = CacheUtils.getString(context, CacheUtils.addAtUsers);
            JSONArray cacheAtUsers = null;
            if(!TextUtils.isEmpty(strusers)) {
                try {
                    // The cache is parsed twice: once as typed AtFansData to compare ids, and once
                    // as a raw JSONArray that is edited and written back with its stored fields.
                    List<AtFansData> atUsers = JSON.parseArray(strusers, AtFansData.class);
                    cacheAtUsers = JSON.parseArray(strusers);
                    boolean isCurrentUserNotExit = true;

                    for (int i = 0; i <atUsers.size() ; i++) {
                        // A match on user id marks the user as already cached, and an existing
                        // entry keeps its position rather than moving to the front.
                        if(getData().getUserId().equals(atUsers.get(i).getUserId())){
                            isCurrentUserNotExit = false;
                        }
                    }
                    if(isCurrentUserNotExit){
                        JSONObject jsonUser = new JSONObject();
                        jsonUser.put("name",getData().getName());
                        jsonUser.put("user_id",getData().getUserId());
                        jsonUser.put("head",getData().getHead());
                        jsonUser.put("group_ico_src",getData().getLevel());
                        // A new user is inserted at index 0, so the list runs newest first.
                        cacheAtUsers.add(0, jsonUser);
                    }

                } catch (Exception e) {
                }
            }
            // With no cached string, an empty array is written, and the current user is added to
            // the list only when a cache already exists.
            if(cacheAtUsers == null){
                cacheAtUsers = new JSONArray();
            }
            // Only index 5 is removed, once per click: five cached users plus a new one make six,
            // and the sixth, oldest entry is dropped.
            if(cacheAtUsers.size() > 5){
                cacheAtUsers.remove(5);
            }

            CacheUtils.putString(context,CacheUtils.addAtUsers,cacheAtUsers.toJSONString());
        }
    }
}
