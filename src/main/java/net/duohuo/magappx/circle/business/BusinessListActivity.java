/*
 * Shows a business circle as one list. onCreate builds the head view, starts the paged load of the
 * circle's threads or shows, and watches scrolling. onLoadSuccess turns page 1's data into the
 * head item. Both the scroll listener and onLoadSuccess drive the title bar through changeNavi,
 * which keeps naviSolid as its only state and ignores a call that repeats the current state. The
 * click methods read circleId, fid and headItem: share and details wait until page 1 has loaded,
 * while search and posting work at once.
 */
package net.duohuo.magappx.circle.business;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.dataview.BusinessListHeadDataView;
import net.duohuo.magappx.circle.business.model.BusinessListHeadItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A business circle: its head (cover, icons, merchants, coupons) over the circle's threads, or its
 * shows when it has no forum. The title bar lies clear over the cover and turns solid once the
 * cover scrolls away; it searches, shares and opens the circle's details, the float button posts.
 */
@SchemeName("businessCircle")
public class BusinessListActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    MagListView listView;
    ImageView iconNaviBack;
    TextView naviBackText;
    ImageView searchV;
    ImageView shareV;
    RelativeLayout naviBar;
    View naviLine;
    LinearLayout navigatorBar;
    ImageView floatAdV;
    ViewGroup tabsLayout;
    ImageView detailV;
    Drawable navi_fade_bg;
    int navigator_action;

    @Extra
    String circleId;
    @Extra
    String fid;

    BusinessListHeadDataView headDataView;
    BusinessListHeadItem headItem;
    DataPageAdapter adapter;
    /**
     * Starts true although the bar starts clear. changeNavi skips a state it already holds, so the
     * call with false in onCreate must differ from this value to paint the clear bar at all.
     */
    boolean naviSolid = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_list);
        searchV.setVisibility(View.VISIBLE);
        shareV.setVisibility(View.VISIBLE);
        detailV.setVisibility(View.VISIBLE);
        searchV.setImageResource(R.drawable.navi_icon_search_f);
        shareV.setImageResource(R.drawable.navi_icon_share);
        detailV.setImageResource(R.drawable.navi_icon_detail);
        // Draws the clear bar before any data arrives: white back arrow and text, no line, no
        // background and an empty title.
        changeNavi(false);

        headDataView = new BusinessListHeadDataView(this);
        listView.addHeaderView(headDataView.getRootView());
        // The third argument is "show_item" when no fid came in and "normal" when one did.
        // floatButtonClick makes the same split between a show post and a thread post.
        adapter = new DataPageAdapter(this, API.Business.merchantCircleHome, TextUtils.isEmpty(fid) ? "show_item" : "normal");
        adapter.param("circle_id", circleId);
        adapter.param("fid", fid);
        adapter.addOnLoadSuccessCallBack(this);
        listView.setAdapter(adapter);
        // Auto loading fetches later pages as the list nears its end. next() asks for page 1,
        // whose result onLoadSuccess also reads for the head.
        listView.setAutoLoad();
        adapter.next();
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // solid once the head is gone or its cover has gone under the title bar
                View head = headDataView.getRootView();
                // For example, with a 48 px bar, a head top of -49 makes the bar solid, while a
                // top of -30 keeps it clear as long as the head is still the first visible item.
                changeNavi(firstVisibleItem >= listView.getHeaderViewsCount() || head.getTop() < -naviBar.getHeight());
            }
        });
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // Only the first page carries the head data. A failed page 1 leaves headItem null, so
        // share and details keep showing the wait toast.
        if (page == 1 && task.getResult().success()) {
            // The result data is turned into a JSON string so that fastjson can map it onto
            // BusinessListHeadItem.
            headItem = JSON.parseObject(task.getResult().getData().toJSONString(), BusinessListHeadItem.class);
            // Keeps a circle id on the head item even when the server sends none, using the id
            // this screen was opened with.
            if (TextUtils.isEmpty(headItem.circleId)) {
                headItem.circleId = circleId;
            }
            headDataView.setData(headItem);
            // A clear bar shows no title. If scrolling made the bar solid before the head arrived,
            // changeNavi set the title empty, and it is filled here.
            if (naviSolid) {
                setTitle(headItem.getName());
            }
        }
    }

    private void changeNavi(boolean solid) {
        if (solid == naviSolid) {
            return;
        }
        naviSolid = solid;
        // Solid uses navi_fade_bg, while clear removes the background so the cover shows through
        // under the bar.
        navigatorBar.setBackground(solid ? navi_fade_bg : null);
        naviLine.setVisibility(solid ? View.VISIBLE : View.GONE);
        naviBackText.setTextColor(solid ? navigator_action : Color.WHITE);
        iconNaviBack.setImageResource(solid ? R.drawable.navi_icon_back : R.drawable.navi_icon__white_back);
        // The title needs both a solid bar and a loaded head; until then it stays empty.
        setTitle(solid && headItem != null ? headItem.getName() : "");
    }

    public void selectClick() {
        // Searches within this circle and forum, using the search page from SiteConfig's seekUrl.
        UrlSchemeProxy.search(this).circleId(circleId).fid(fid).url(Ioc.get(SiteConfig.class).seekUrl).go();
    }

    public void shareClick() {
        if (headItem == null || headItem.getSharedata() == null) {
            showToast("数据加载中，请稍后再试...");
            return;
        }
        Share share = headItem.getSharedata();
        share.platforms = "ALL";
        // For circle 12 and forum 3 this gives UrlScheme.appcode followed by
        // ://businessCircle?circleId=12&fid=3; without a fid the &fid part is left out.
        // businessCircle is this activity's own scheme name.
        share.toChatUrl = UrlScheme.appcode + "://businessCircle?circleId=" + circleId + (TextUtils.isEmpty(fid) ? "" : "&fid=" + fid);
        SharePopWindow window = new SharePopWindow(this);
        window.setShare(share);
        window.show(this);
    }

    public void floatButtonClick() {
        // Posting goes through UserApi.afterLogin, and the chosen post screen opens in its onLogin
        // callback.
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // With no fid the list holds shows, so a show is posted to the circle. With a fid,
                // a thread is posted to that forum.
                if (TextUtils.isEmpty(fid)) {
                    UrlSchemeProxy.showPost(getActivity()).circle_id(circleId).go();
                } else {
                    UrlSchemeProxy.threadPost(getActivity()).circleId(circleId).fid(fid).go();
                }
            }
        });
    }

    /**
     * The circle's details, as a business circle (type_share 2).
     */
    public void detailsClick() {
        if (headItem == null) {
            showToast("数据加载中，请稍后再试...");
            return;
        }
        Intent it = new Intent(this, BusinessInfoActivity.class);
        // The share data is passed as a JSON string, and circle_id and fid are passed under their
        // underscore key names.
        it.putExtra("shareCardData", JSON.toJSONString(headItem.getSharedata()));
        it.putExtra("circle_id", circleId);
        it.putExtra("fid", fid);
        it.putExtra("type_share", "2");
        startActivity(it);
    }
}
