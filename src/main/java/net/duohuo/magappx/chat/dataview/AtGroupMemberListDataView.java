/*
 * Shows one group member as a row in a list for picking someone to mention, and hands the picked
 * member back to the activity that hosts the list. The constructor inflates the row and keeps its
 * context as an Activity, so this view must be created with an Activity context. bindView fills in
 * the avatar, the name with a role label and the level badge. A tap on the row sets a result
 * carrying the member's name and id on that activity and then closes it.
 */
package net.duohuo.magappx.chat.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class AtGroupMemberListDataView extends DataView<GroupMemberBean> {

    @BindView(R.id.friend_fans_avatar)
    SimpleDraweeView friendFansAvatar;
    @BindView(R.id.friend_fans_name)
    TextView friendFansName;
    @BindView(R.id.fans_item)
    LinearLayout fansItem;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    /**
     * Receives the result and is closed on a tap; it comes from the constructor's context cast,
     * which throws ClassCastException when that context is not an Activity.
     */
    Activity activity;

    @OnClick(R.id.fans_item)
    void onclick() {
        if (getData() != null) {
            // Each extra is built with "" + so it is always a String, and a null id becomes
            // "null". The name goes through Html.fromHtml and back to a plain string, so HTML
            // entities or tags in it arrive as plain text.
            Intent it = new Intent();
            // Hand the picked member back to the calling activity
            it.putExtra("name", "" + Html.fromHtml(getData().getName()).toString());
            it.putExtra("userid", "" + getData().getUser_id());
            // The caller reads the extras under the keys name and userid after RESULT_OK. finish
            // runs right after, so the picker closes on the first tap that has data.
            activity.setResult(Activity.RESULT_OK, it);
            activity.finish();
        }
    }

    public AtGroupMemberListDataView(Context context) {
        super(context);
        activity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_fans_show, null);
        setView(view);
    }

    @Override
    public void bindView(GroupMemberBean obj) {
        friendFansAvatar.setImageURI(obj.getHead());
        // The three checks are independent, not else-if. A member flagged both owner and manager
        // ends up with the manager label because that setText runs second. Only a member flagged
        // as neither gets the bare name.
        if (obj.is_master()) {
            friendFansName.setText(Html.fromHtml(obj.getName() + " (群主)"));
        }
        if (obj.is_manager()) {
            friendFansName.setText(Html.fromHtml(obj.getName() + " (管理员)"));
        }
        if (!obj.is_master() && !obj.is_manager()) {
            friendFansName.setText(Html.fromHtml(obj.getName()));
        }
        // The level badge is loaded through FrescoResizeUtil whatever the member's role.
        FrescoResizeUtil.loadPic(levelV, obj.getLevel());
    }
}
