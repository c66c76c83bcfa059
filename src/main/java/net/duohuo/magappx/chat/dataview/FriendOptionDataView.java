/*
 * Binds to a root view the caller passes in rather than inflating a layout, so that view must
 * contain all four ids. bindView writes the fans and group counts as decimal text. A tap on either
 * entry opens its list through UrlSchemeProxy.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.OptionData;

/**
 * The option row of the contact header, on a part of the header's view: the fans and group entries
 * with their counts, opening the fans list and the group list.
 */
public class FriendOptionDataView extends DataView<OptionData> {

    @BindView(R.id.friend_fans)
    @ClickAlpha
    LinearLayout friendFans;
    @BindView(R.id.friend_fans_tv)
    TextView friendFansTv;
    @BindView(R.id.friend_group)
    @ClickAlpha
    LinearLayout friendGroup;
    @BindView(R.id.friend_group_tv)
    TextView friendGroupTv;

    public FriendOptionDataView(Context context, View root) {
        super(context, root);
    }

    @Override
    public void bindView(OptionData data) {
        // String.valueOf is needed because passing an int to setText would treat it as a string
        // resource id.
        friendFansTv.setText(String.valueOf(data.fans));
        friendGroupTv.setText(String.valueOf(data.group));
    }

    @OnClick(R.id.friend_fans)
    void onFansClick() {
        // Goes to the fans list only. No data from the row is passed.
        UrlSchemeProxy.fanslist(context).go();
    }

    @OnClick(R.id.friend_group)
    void onGroupClick() {
        UrlSchemeProxy.groupChatlist(context).go();
    }
}
