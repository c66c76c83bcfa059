/*
 * Shows a group as a row with a thumbnail avatar and name, and opens the group on tap. Rows
 * without a group id go to the groupInfoCheck URL scheme with the row's own id. Rows with a group
 * id open ChatView for that group. Each bind also records the group id to name pair in
 * SharedPreferencesUtil.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class GroupListDataView extends DataView<GroupListBean> {


    @BindView(R.id.group_avatar)
    SimpleDraweeView groupAvatar;

    @BindView(R.id.group_name)
    TextView groupName;

    @BindView(R.id.group_list_layout)
    LinearLayout groupListLayout;

    @OnClick(R.id.group_list_layout)
    void onclick() {
	// For example, a bean whose getGroupId is null or "" takes the groupInfoCheck branch, since
	// TextUtils.isEmpty covers both cases.
	if(TextUtils.isEmpty(getData().getGroupId())){
	    UrlSchemeProxy.groupInfoCheck(context)
		    .id(getData().getId())
		    .go();

	}else{
	    Intent intent = new Intent(context, ChatView.class);
	    intent.putExtra("id", getData().getGroupId());
	    intent.putExtra("group", true);
	    intent.putExtra("name", getData().getGroupName());
	    context.startActivity(intent);
	}
    }


    public GroupListDataView(Context context) {
	super(context);
	View view = LayoutInflater.from(context).inflate(R.layout.dataview_group_list, null);
	setView(view);

    }

    @Override
    public void bindView(GroupListBean item) {

	groupAvatar.setImageURI(item.getPic_tburl());

	groupName.setText(item.getGroupName());

	// The mapping is written on every bind, including rows whose group id is empty, and the
	// SharedPreferencesUtil instance comes from the Ioc container.
	SharedPreferencesUtil sharedPreferencesUtil = Ioc.get(SharedPreferencesUtil.class);
	sharedPreferencesUtil.setGroupName(item.getGroupId(),item.getGroupName());
    }
}
