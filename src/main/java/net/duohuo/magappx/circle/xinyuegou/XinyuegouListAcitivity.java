/*
 * Shows a circle's content feed, opened through the "xygBusinessCircle" scheme. onCreate calls
 * initView for the toolbar icons, then initData. initData sets up a paged feed keyed by circle_id,
 * three list headers and two independent requests. The circle home request fills the head view and
 * the circle field. A location lookup triggers a nearby-store request that fills the business and
 * seller headers. circle stays null until the home request succeeds, and the share and detail taps
 * check for it and show a loading toast until then. A "circle_join_change" event updates the head
 * view's joined flag when its id matches this screen's.
 */
package net.duohuo.magappx.circle.xinyuegou;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.OnEvent;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.ShowInfoActivity;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.circle.xinyuegou.dataview.XygListHeadDataView;
import net.duohuo.magappx.circle.xinyuegou.model.XygCircle;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.util.LocationCmp;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("xygBusinessCircle")
public class XinyuegouListAcitivity extends MagBaseActivity {

    LayoutInflater inflater;
    /**
     * Injected from the launch extras, with the default used when none is passed.
     */
    @Extra(def = "98")
    String circleId;
    @Extra(def = "2")
    String fid;
    @BindView(R.id.listview)
    MagListView listview;

    @BindView(R.id.navi_action)
    ImageView select;
    @BindView(R.id.navi_action_second)
    ImageView shareV;

    @BindView(R.id.navi_action_third)
    ImageView details;

    DataPageAdapter adapter;
    XygListHeadDataView headV;
    /**
     * Holds the business cells; cleared and rebuilt on every nearby-store result.
     */
    LinearLayout topLayout;

    /**
     * Seller strip header; its "recomments" container holds one cell per seller.
     */
    View sellerLayout;

    /**
     * Null until the circle home request succeeds; share and detail depend on it.
     */
    XygCircle circle;
    @BindView(R.id.floatButton)
    ImageView floatButtonV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinyuegou_list);

        listview.setBackgroundResource(R.color.white);
        inflater = LayoutInflater.from(getActivity());
        floatButtonV.setVisibility(View.GONE);
        initView();
        initData();
    }

    public void initView(){
        select.setVisibility(View.VISIBLE);
        // With the default id, share and details are hidden only when an empty circleId is passed
        // explicitly.
        shareV.setVisibility(TextUtils.isEmpty(circleId) ? View.GONE : View.VISIBLE);
        details.setVisibility(TextUtils.isEmpty(circleId)?View.GONE:View.VISIBLE);
        select.setImageResource(R.drawable.navi_icon_search_f);
        shareV.setImageResource(R.drawable.navi_icon_share);
        details.setImageResource(R.drawable.navi_icon_detail);
    }

    public void initData(){
        adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/circle/v1/Show/contentNewv2", "show_item") {
            @Override
            public void refresh() {
                super.refresh();
            }
        };
        adapter.param("circle_id", circleId);
        adapter.setDataBuilder(new DataPage.DataBuilder() {

            @Override
            public List buildList(Result result, int page) {
                if (result.success()) {
                    JSONArray jsonArray = result.json().getJSONArray("list");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        // Only page 1 chooses the wrap layout, and the first item decides it.
                        // Example: if a refresh's first item is "pintu", items are wrapped in
                        // dataview_wrap_layout's container; if a later refresh's first item is
                        // not, (0, 0) clears that again. Pages 2 and on never change it.
                        if(page == 1){
                            JSONObject showItemJo = (JSONObject) jsonArray.getJSONObject(0);
                            if(showItemJo.getString("style_type") != null && showItemJo.getString("style_type").equals("pintu")){
                                showItemJo.put("_type", "pintu");
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout, R.id.container);
                            }else{
                                adapter.setWrapLayout(0, 0);
                            }
                        }

                        // Tags every item, the first one included, so pintu items deeper in the
                        // page get the same _type.
                        for(int i = 0;i < jsonArray.size();i++){
                            JSONObject showItemJo = (JSONObject) jsonArray.getJSONObject(i);
                            if(showItemJo.getString("style_type") != null && showItemJo.getString("style_type").equals("pintu")){
                                showItemJo.put("_type", "pintu");
                            }
                        }
                        // Re-serialized so the _type keys added above are parsed into the ShowItem
                        // beans.
                        String array = jsonArray.toJSONString();
                        return TypeBean.parseList(array, ShowItem.class);
                    }
                }
                return null;
            }
        });
        // The three headers appear in the order added: circle head view, business cells, then the
        // seller strip.
        headV = new XygListHeadDataView(this);
        listview.addHeaderView(headV.getRootView());
        topLayout = new LinearLayout(getActivity());
        topLayout.setOrientation(LinearLayout.VERTICAL);
        listview.addHeaderView(topLayout);
        sellerLayout = inflater.inflate(R.layout.head_xinyuegou_shop_layout, null);
        listview.addHeaderView(sellerLayout);
        listview.setAdapter(adapter);
        adapter.refresh();
        Net net = Net.url(API.XinYueGou.xygCircleHome);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                JSONObject jsonObject = result.getData();
                // On failure nothing changes, so circle stays null and share and detail keep
                // showing the loading toast.
                if (!result.success() || jsonObject == null) return;
                // The response's id is overwritten with this screen's circleId before parsing, so
                // the XygCircle carries the id the screen was opened with.
                jsonObject.put("id", circleId);
                circle = JSON.parseObject(jsonObject.toJSONString(), XygCircle.class);
                headV.setData(circle);
            }
        });

        Ioc.get(LocationCmp.class).getLocation(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // No location means no store request, so the business and seller headers stay
                // empty.
                if(bdLocation != null){
                    double lat = bdLocation.getLatitude();
                    double lng = bdLocation.getLongitude();
                    Net cnet = Net.url(API.XinYueGou.xygNearByStore);
                    //先取缓存再请求网络
                    cnet.cache(CachePolicy.POLICY_BEFORE_AND_AFTER_NET);
                    cnet.param("xygkey", Ioc.get(SiteConfig.class).xyg_app_key);
                    cnet.param("lat", lat + "");
                    cnet.param("lng", lng + "");
                    cnet.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            JSONObject jsonObject = result.getData();
                            if (!result.success() || jsonObject == null) return;
                            // Cleared before rebuilding for the same reason as the seller cells
                            // below, so a repeated callback replaces the business cells.
                            topLayout.removeAllViews();
                            DataViewUtil.addView(topLayout,jsonObject.getJSONArray("business"));
                            JSONArray seller = jsonObject.getJSONArray("seller");
                            // Seller cells are cleared first so a second callback replaces them
                            // instead of appending a second set of cells.
                            ((LinearLayout) sellerLayout.findViewById(R.id.recomments)).removeAllViews();
                            if(seller!=null&&seller.size()>0){
                                // The "all" link is only wired when there is at least one seller.
                                sellerLayout.findViewById(R.id.all).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UrlScheme.toUrl(getActivity(),jsonObject.getString("all_seller_link"));
                                    }
                                });
                                for (int i = 0; i < seller.size(); i++) {
                                    View sellerCell = inflater.inflate(R.layout.head_xinyuegou_shop_item, null);
                                    JSONObject jo = seller.getJSONObject(i);
                                    LinearLayout recommentLayout = (LinearLayout) sellerLayout.findViewById(R.id.recomments);
                                    recommentLayout.addView(sellerCell);
                                    FrescoImageView picV = (FrescoImageView) sellerCell.findViewById(R.id.pic);
                                    picV.asCircle(IUtil.dip2px(getActivity(),5.0F));
                                    picV.loadView(jo.getString("head"), R.color.image_def);
                                    TextView nameV = (TextView) sellerCell.findViewById(R.id.name);
                                    nameV.setText(jo.getString("name"));
                                    // The seller's JSON rides on the cell's tag; cellClickListener
                                    // reads its "link" from there.
                                    sellerCell.setTag(jo);
                                    sellerCell.setOnClickListener(cellClickListener);
                                }
                            }
                        }
                    });
                }
            }
        });
    }
    /**
     * One listener serves every seller cell, and the tag tells it which seller was tapped.
     */
    View.OnClickListener cellClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JSONObject jo = (JSONObject) v.getTag();
            UrlScheme.toUrl(getActivity(),jo.getString("link"));
        }
    };

    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view){
        // Search opens only when there is a circle id to scope it to.
        if(!TextUtils.isEmpty(circleId)){
            SiteConfig config = Ioc.get(SiteConfig.class);
            UrlSchemeProxy.search(getActivity()).circleId(circleId).url(config.seekUrl).go();
        }
    }

    @OnClick(R.id.navi_action_second)
    public void shareClick() {
        // Needs both the circle and its share info from the home request; otherwise the loading
        // toast shows.
        if(circle != null && circle.getShareInfo() != null){
            Share share = new Share();
            share.platforms = "ALL";
            share.pic = circle.getShareInfo().getSharePic();
            share.title = circle.getShareInfo().getTitle();
            share.description = circle.getShareInfo().getDes();
            share.url = circle.getShareInfo().getShareUrl();
            share.shareType = share.shareChatCard;
            share.typeText = share.circle;
            // Example: with circleId "98" this is appcode + "://xygBusinessCircle?circleId=98",
            // the same scheme name this activity is registered under.
            share.toChatUrl = UrlScheme.appcode + "://xygBusinessCircle?circleId=" + circleId;

            SharePopWindow window = new SharePopWindow(this);
            window.setShare(share);
            window.setTopicStyle();
            window.setCallBack(new SharePopWindow.CallBack() {
                @Override
                public void onShareSuccess(String share_media) {

                }

                @Override
                public void onRefresh() {

                }

                @Override
                public void onReport() {

                }

                @Override
                public void onCard() {
                    // circle is non-null here because shareClick checked it before building the
                    // window.
                    Share shareData = circle.getCardShare();
                    if (shareData != null) {
                        // Missing cover and description are sent as empty strings rather than
                        // null.
                        if (shareData.coverPicUrl == null)
                            shareData.coverPicUrl = "";
                        if (shareData.description == null)
                            shareData.description = "";
                        UrlSchemeProxy.shareCard(getActivity()).linkUrl(shareData.url)
                                .topicHeadBgUrl(shareData.coverPicUrl)
                                .topicHeadUrl(shareData.pic)
                                .topicTitle(shareData.title)
                                .des(shareData.description)
                                .go();
                    }
                }
            });
            window.show(this);
        }else{
            showToast("数据加载中，请稍后再试...");
        }
    }

    @OnClick(R.id.navi_action_third)
    public void detail() {
        if (circle == null) {
            showToast("数据加载中，请稍后再试...");
            return;
        }
        // May be null; then the shareCardData extra is simply omitted.
        Share shareData = circle.getCardShare();
        //去圈子信息页
        Intent it = new Intent();
        it.setClass(getActivity(), ShowInfoActivity.class);
        // Putting the bean in a JSONObject and reading it back with getJSONObject lets fastjson
        // turn it into a JSONObject, whose toString is the JSON sent as shareCardData.
        JSONObject object = new JSONObject();
        object.put("shareCard", shareData);
        JSONObject json = new JSONObject();
        if (shareData != null)
            it.putExtra("shareCardData", object.getJSONObject("shareCard").toString());
        it.putExtra("circle_id", circleId);
        it.putExtra("type_share", "3");
        startActivity(it);
    }

    @OnEvent(name = "circle_join_change")
    public boolean onJoinChange(Event event) {
        Object[] params = event.getParams();
        // Expects exactly [circle id String, joined Boolean]; any other shape is ignored.
        if (params != null && params.length == 2) {
            // This local shadows the field, so the comparison below uses this.circleId for the
            // screen's own id.
            String circleId = (String) params[0];
            boolean isJoin = (Boolean) params[1];
            if (this.circleId.equals(circleId)) {
                headV.getData().setJoined(isJoin);
                headV.notifyChange();
            }
        }
        return true;
    }

}
