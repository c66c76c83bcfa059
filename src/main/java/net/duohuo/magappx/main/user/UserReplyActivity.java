/*
 * Shows the user's content in one list with two tabs, posts and replies. Both DataPageAdapters are
 * created and start loading in onCreate. The tab clicks only restyle the labels and underlines and
 * swap which adapter the list shows. A header view stays on top in both tabs; it is given "show"
 * for posts and null for replies. While the activity is started, a show_post event reloads the
 * post list.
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

@SchemeName("userSharePost")
public class UserReplyActivity extends MagBaseActivity{
    @BindView(R.id.listview)
    MagListView listview;
    /**
     * Filled by the generated proxy, not by ButterKnife; onStart and onStop both call it.
     */
    @Inject
    EventBus bus;
    private DataPageAdapter replyAdapter;
    private DataPageAdapter postAdapter;
    @BindView(R.id.nearby_left)
    TextView nearbyTextLeft;
    @BindView(R.id.nearby_right)
    TextView nearbyTextRight;
    @BindView(R.id.list_line_left)
    View listLineLeft;
    @BindView(R.id.list_line_right)
    View listLineRight;
    /**
     * The header is added once in onCreate; adapterRefresh changes its data instead of adding or
     * removing it.
     */
    UserPostHeadDataView userPostDataView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_contentlist);
        setTitle("圈子内容");
        userPostDataView = new UserPostHeadDataView(this);
        userPostDataView.setData("show");
        listview.addHeaderView(userPostDataView.getRootView());

        // The post adapter is attached first, so posts are on screen when the activity opens.
        postAdapter = new DataPageAdapter(this, "https://app.example/mag/user/v1/user/userContentList",
                FriendDynamicBean.class, FriendDynamicDataView.class);
        postAdapter.param("type", 2);
        postAdapter.cache();
        postAdapter.next();
        listview.setAdapter(postAdapter);

        // The reply list also starts loading now while hidden, so switching to that tab shows data
        // that is already loaded or still loading.
        replyAdapter = new DataPageAdapter(this, "https://app.example/mag/user/v1/User/userReplyList?type=1",
                ReplyModel.class, ReplyDataView.class);
        replyAdapter.param("type", 2);
        replyAdapter.cache();
        replyAdapter.next();
    }

    @OnClick(R.id.forum_layout)
    public void liftAdapter(){
        nearbyTextLeft.setTextColor(getResources().getColor(R.color.grey_dark));
        nearbyTextRight.setTextColor(getResources().getColor(R.color.grey_shallow));
        listLineLeft.setVisibility(View.VISIBLE);
        listLineRight.setVisibility(View.INVISIBLE);
        // true selects the post list and its header data.
        adapterRefresh(true);
    }


    @OnClick(R.id.show_layout)
    public void rightAdapter(){
        nearbyTextLeft.setTextColor(getResources().getColor(R.color.grey_shallow));
        nearbyTextRight.setTextColor(getResources().getColor(R.color.grey_dark));
        listLineLeft.setVisibility(View.INVISIBLE);
        listLineRight.setVisibility(View.VISIBLE);
        adapterRefresh(false);
    }

    /**
     * Only swaps the attached adapter and the header data; no load is started here, so each list
     * keeps the pages it already holds.
     */
    public void adapterRefresh(boolean isPost){
        if(isPost){
            userPostDataView.setData("show");
            listview.setAdapter(postAdapter);
        }else {
            userPostDataView.setData(null);
            listview.setAdapter(replyAdapter);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is keyed by the class's simple name, the same key onStop uses to remove it,
        // so it is active only between onStart and onStop. It refreshes the post adapter even
        // while the reply tab is on screen.
        bus.registerListener("show_post", getClass().getSimpleName(), new OnEventListener() {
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
        bus.unregisterListener("show_post", getClass().getSimpleName());
    }
}
