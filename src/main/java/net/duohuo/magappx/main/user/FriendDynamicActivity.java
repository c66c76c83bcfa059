/*
 * Shows a paged list of friend activity for a user, loaded from the userActivityPage endpoint with
 * type 2 and drawn by FriendDynamicDataView. The title and user id come from extras, falling back
 * to a default title and the id stored in UserPreference. An empty-state view with its own image
 * and text is inflated from a stub and attached to the list.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

@SchemeName("friendTimeline")
public class FriendDynamicActivity extends MagBaseActivity {

	@BindView(R.id.listview)
	MagListView listView;
	@BindColor(R.color.grey_bg)
	int  grey_bg;
	@Extra
	String title;
	@Extra
	String userId;
	List list = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.list_activity);
		setTitle(TextUtils.isEmpty(title)?"好友动态":title);
		listView.setBackgroundColor(grey_bg);
		// An empty or absent userId extra falls back to the id stored in UserPreference, converted
		// to text.
		if (TextUtils.isEmpty(userId)) {
			userId = "" + Ioc.get(UserPreference.class).getUserId();
		}
		DataPageAdapter provinceAdapter = new DataPageAdapter(this,"https://site.example/mag/user/v1/User/userActivityPage", FriendDynamicBean.class, FriendDynamicDataView.class);
		provinceAdapter.param("user_id", userId);
		provinceAdapter.param("type", 2);
		provinceAdapter.cache();
		provinceAdapter.next();
		listView.setAdapter(provinceAdapter);

		ViewStub stub = (ViewStub) findViewById(R.id.empty_box);
		// The stub must be inflated before findViewById can return the empty-state views it
		// contains.
		stub.inflate();
		View listEmptyV = findViewById(R.id.listview_empty);
		ImageView listEmptyImageV = (ImageView)findViewById(R.id.list_empty_image);
		TextView listEmptyTextV = (TextView)listEmptyV.findViewById(R.id.list_empty_text);
		listEmptyImageV.setImageResource(R.drawable.defaultpage_friend_status);
		listEmptyTextV.setText("还没有任何好友动态 ");
		// The list shows this view in place of rows whenever the adapter has no items.
		listView.setEmptyView(listEmptyV);
	}
}
