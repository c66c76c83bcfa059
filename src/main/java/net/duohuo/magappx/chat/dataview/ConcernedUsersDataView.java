/*
 * Inflates its own row layout and binds one ConcernedUsers per call. bindView first sets the
 * title's visibility and text, then fills the avatar and name, with the id -1 row getting the
 * default avatar and a prompt. onItemClick reads the bound data again and uses the same id -1
 * test, then picks a link or the user's home page.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.ConcernedUsers;

/**
 * Row of the contact index. The first official account and the first followed user carry their
 * section title (the friends title with the adapter's friend_count). Tapping opens an official
 * account's link or a user's home page; the row with id -1, shown when nobody is followed, opens
 * the user search.
 */
public class ConcernedUsersDataView extends DataView<ConcernedUsers> {

    @BindView(R.id.concerned_title)
    TextView titleV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.itemlayout)
    View itemlayout;

    public ConcernedUsersDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_concerned_users, null));
    }

    @Override
    public void bindView(ConcernedUsers data) {
        // Hides the title on every other row, because a recycled view may have shown one before.
        titleV.setVisibility(data.officialTop || data.userTop ? View.VISIBLE : View.GONE);
        // If a row carries both flags, officialTop wins.
        if (data.officialTop) {
            titleV.setText("官方账号");
        } else if (data.userTop) {
            // Read from the adapter through get. Without friend_count the title shows no count; a
            // count of 12 gives 我的好友(12).
            Object count = get("friend_count");
            titleV.setText(count == null ? "我的好友" : "我的好友(" + count + ")");
        }
        if (data.id == -1) {
            headV.loadView(null, R.drawable.default_avatar, true);
            nameV.setText("还没有好友，去添加好友");
        } else {
            headV.loadView(data.head, R.drawable.default_avatar, true);
            nameV.setText(data.name);
        }
    }

    @OnClick(R.id.itemlayout)
    public void onItemClick() {
        ConcernedUsers data = getData();
        if (data.id == -1) {
            UrlSchemeProxy.usersearch(context).go();
        } else if (!TextUtils.isEmpty(data.link)) {
            UrlScheme.toUrl(context, data.link);
        } else {
            UrlSchemeProxy.userHome(context).userId(data.user_id).go();
        }
    }
}
