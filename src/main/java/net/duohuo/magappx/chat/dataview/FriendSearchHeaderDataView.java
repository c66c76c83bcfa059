/*
 * Header for the friend list, with a search entry that opens the usersearch URL scheme and an
 * embedded FriendOptionDataView built over the data_view_option subtree. bindView passes the data
 * given to this header straight to that nested view.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.LayoutInflater;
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

public class FriendSearchHeaderDataView extends DataView<OptionData> {

    @BindView(R.id.friend_search)
    @ClickAlpha
    LinearLayout friendSearch;//搜索好友

    @BindView(R.id.friend_fans_tv)
    TextView friendFansTv;//粉丝

    @BindView(R.id.friend_fans)
    LinearLayout friendFans;// 点击粉丝

    @BindView(R.id.data_view_option)
    LinearLayout dataViewOption;

    private FriendOptionDataView optionDataView;

    public FriendSearchHeaderDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_search_header, null);
        setView(view);
        // The nested view works on this header's own inflated layout, so it has to be created
        // after setView and is handed the existing subtree rather than a new inflation.
        optionDataView = new FriendOptionDataView(context,view.findViewById(R.id.data_view_option));
        getRootView().setVisibility(View.VISIBLE);
    }

    @Override
    public void bindView(OptionData itemData) {
        optionDataView.setData(itemData);
    }

    @OnClick(R.id.friend_search)
    void onclick(){
        UrlSchemeProxy.usersearch(context).go();
    }
}
