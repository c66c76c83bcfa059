/*
 * Screen that lists the user's forum content, with one list that switches between posts and
 * replies through two tab views. Both paging adapters are built and asked for their first page in
 * onCreate, but only one is attached to the list at a time; the tab click handlers recolor the
 * tabs and call adapterRefresh to swap the adapter and the shared header's data. A bus listener,
 * active between onStart and onStop, refreshes the posts adapter when a threadPost event arrives.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.dataview.ReplyDataView;
import net.duohuo.magappx.main.user.dataview.UserPostHeadDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;
import net.duohuo.magappx.main.user.model.ReplyModel;

@SchemeName("userForumPost")
public class UserForumContentActivity extends MagBaseActivity {

    @Inject
    EventBus bus;

    @BindView(R.id.listview)
    MagListView listview;


    /**
     * This header is added once and stays for both tabs; adapterRefresh changes only its data
     * ("forum" or null).
     */
    UserPostHeadDataView userPostDataView;

    @BindView(R.id.nearby_left)
    TextView nearbyTextLeft;
    @BindView(R.id.nearby_right)
    TextView nearbyTextRight;

    @BindView(R.id.list_line_left)
    View listLineLeft;
    @BindView(R.id.list_line_right)
    View listLineRight;

    /**
     * Posts adapter; it is attached first and is the only one the threadPost listener refreshes.
     */
    private DataPageAdapter postAdapter;
    private DataPageAdapter replyAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_contentlist);
        setTitle("论坛帖子");
        userPostDataView = new UserPostHeadDataView(this);
        userPostDataView.setData("forum");
        listview.addHeaderView(userPostDataView.getRootView());

        postAdapter = new DataPageAdapter(this, "https://app.example/mag/user/v1/user/userContentList", FriendDynamicBean.class, FriendDynamicDataView.class);
        postAdapter.param("type", 1);
        postAdapter.cache();
        // next() is called on both adapters here, so the replies adapter has already been asked
        // for data before its tab is first shown.
        postAdapter.next();
        listview.setAdapter(postAdapter);

        // Replies adapter; it is not attached until rightAdapter switches to it.
        replyAdapter = new DataPageAdapter(this, "https://app.example/mag/user/v1/User/userReplyList?type=1", ReplyModel.class, ReplyDataView.class);
        replyAdapter.param("type", 1);
        replyAdapter.cache();
        replyAdapter.next();

    }

    @OnClick(R.id.forum_layout)
    public void liftAdapter() {
        nearbyTextLeft.setTextColor(getResources().getColor(R.color.grey_dark));
        nearbyTextRight.setTextColor(getResources().getColor(R.color.grey_shallow));

        listLineLeft.setVisibility(View.VISIBLE);
        listLineRight.setVisibility(View.INVISIBLE);
        adapterRefresh(true);
    }

    @OnClick(R.id.show_layout)
    public void rightAdapter() {
        nearbyTextLeft.setTextColor(getResources().getColor(R.color.grey_shallow));
        nearbyTextRight.setTextColor(getResources().getColor(R.color.grey_dark));

        listLineLeft.setVisibility(View.INVISIBLE);
        listLineRight.setVisibility(View.VISIBLE);
        adapterRefresh(false);
    }

    /**
     * true attaches the posts adapter with header data "forum"; false attaches the replies adapter
     * and sets the header data to null. Each adapter keeps its own loaded pages across switches.
     */
    public void adapterRefresh(boolean isPost) {
        if (isPost) {
            userPostDataView.setData("forum");
            listview.setAdapter(postAdapter);
        } else {
            userPostDataView.setData(null);
            listview.setAdapter(replyAdapter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is keyed by the class's simple name, and onStop removes it by the same key,
        // so posts refresh only while the screen is started.
        bus.registerListener("threadPost", getClass().getSimpleName(), new OnEventListener() {

            @Override
            public boolean doInUI(Event event) {
                postAdapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("threadPost", getClass().getSimpleName());
    }
}
