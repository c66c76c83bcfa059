/*
 * Shows one cached, paged list of posts, with an empty-state view and an optional share button in
 * the navigator. Everything is built once in onCreate. The share click reads "des" and "picurl"
 * each time it runs, but uses the title and link captured when the screen opened.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

/**
 * The newest posts of all circles (pageAllContent), each with its type label, titled "title"; when
 * a "linkurl" is given the page can be shared with "des" and "picurl".
 */
@SchemeName("latestcontentlist")
public class NewPostSquareActivity extends MagBaseActivity {

    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // list_activity must hold both a listview and an empty_box ViewStub; both are looked up
        // below.
        setContentView(R.layout.list_activity);
        listView = (MagListView) findViewById(R.id.listview);
        final String title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to the default text. The share below still gets the
        // raw extra, which may be null.
        setTitle(TextUtils.isEmpty(title) ? "最新发帖" : title);
        listView.setBackgroundResource(R.color.grey_bg);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Circle.pageAllContent, FriendDynamicBean.class, FriendDynamicDataView.class);
        adapter.cache();
        adapter.next();
        listView.setAdapter(adapter);

        // A ViewStub can be inflated only once; onCreate runs once per activity instance, so that
        // holds here.
        View empty = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ((ImageView) empty.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.list_empty_img);
        ((TextView) empty.findViewById(R.id.list_empty_text)).setText("还没有内容哦~");
        listView.setEmptyView(empty);

        final String linkurl = getIntent().getStringExtra("linkurl");
        // With no link, the navigator gets no share action at all and "des"/"picurl" are never
        // read.
        if (!TextUtils.isEmpty(linkurl)) {
            getNavigator().setAction(R.drawable.navi_icon_share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Share share = new Share();
                    share.platforms = "ALL";
                    share.title = title;
                    // Read when tapped rather than in onCreate, so these reflect the intent the
                    // activity holds at that moment.
                    share.description = getIntent().getStringExtra("des");
                    share.pic = getIntent().getStringExtra("picurl");
                    share.url = linkurl;
                    SharePopWindow window = new SharePopWindow(getActivity());
                    window.setShare(share);
                    window.hideShareCard();
                    window.show(getActivity());
                }
            });
        }
    }
}
