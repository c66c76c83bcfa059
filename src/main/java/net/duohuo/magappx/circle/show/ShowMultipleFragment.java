/*
 * Shows a circle's "show" feed as a paged list under optional header sections, for use either as a
 * screen opened with a circleId or as a tab. onCreateView builds the view once, reads JSON
 * settings from the fragment arguments, resolves the circle id and then calls init. init sets up a
 * DataPageAdapter whose DataBuilder either tags each item by its style_type or, in grid card
 * style, packs items into two-item waterfall rows. It then adds header views according to the
 * circle_index_config flags and requests the first page. While the fragment is between onResume
 * and onStop, a "show_post" event refreshes the list; an OK activity result refreshes it too.
 */
package net.duohuo.magappx.circle.show;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.circle.dataview.ActiveUserDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleBasicInfomationDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleInfoCoverDataView;
import net.duohuo.magappx.circle.show.model.ShowCircleFriendInfo;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName(value = "showMultiplelist")
public class ShowMultipleFragment extends TabFragment  {
    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    @BindView(R.id.navi_action)
    ImageView naviAction;
    @BindView(R.id.floatButton)
    ImageView floatAdV;
    @BindView(R.id.navi_action_second)
    ImageView shareV;
    @BindView(R.id.navi_action_third)
    ImageView details;
    DataPageAdapter adapter;
    LayoutInflater inflater;
    String circleId;
    /**
     * Cached root view, so that a second onCreateView returns the same hierarchy with its adapter
     * and headers instead of binding and initialising again.
     */
    View view;
    private JSONObject params;
    private JSONObject circleInfomation;
    private JSONObject activeUser;
    private JSONObject circleTopForum;
    private JSONArray componentArray;
    private JSONObject circleIndexConfig;
    private String card_style;
    private List<ShowCircleFriendInfo> lists;
    String[] apis = new String[] { "https://api.app.example/mag/circle/v1/show/contentNew", "https://api.app.example/mag/circle/v1/show/contentHotv2" };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.include_list_tab_activity, null);
            View backV = view.findViewById(R.id.navi_back);
            backV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
            view.setBackgroundResource(R.color.white);
            view.findViewById(R.id.navigator_bar).setVisibility(View.GONE);
            // Binding must come before init, which uses listview and floatAdV straight away.
            ButterKnife.bind(this, view);
            // getArguments() must be non-null here. init null-checks each parsed value before use,
            // except circleIndexConfig, which it only reads through SafeJsonUtil.
            params = SafeJsonUtil.parseJSONObject(getArguments().getString("multiple_params"));
            circleInfomation = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_basic_information"));
            activeUser = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_active_list"));
            circleTopForum = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_top_forum"));
            componentArray = SafeJsonUtil.parseJSONArray(getArguments().getString("circle_index_assembly"));
            circleIndexConfig = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_index_config"));
            // When this is "grid", buildList packs items into waterfall pairs instead of tagging
            // them one by one.
            card_style = getArguments().getString("style_type");
            circleId = getActivity().getIntent().getStringExtra("circleId");
            // No circle passed in: shown as a tab, use the configured circle and drop the back button
            if (TextUtils.isEmpty(circleId)) {
                SiteConfig config = Ioc.get(SiteConfig.class);
                if(config.tabcontent != null) {
                    circleId = config.tabcontent.getString("circle_id");
                }
                // If the site config has no circle_id either, a fixed literal id is sent with
                // requests.
                if (TextUtils.isEmpty(circleId)) {
                    circleId = "tab_circle_id";
                }
                TextView titleV = (TextView) view.findViewById(R.id.navi_title);
                titleV.setText(getResources().getString(R.string.tab_mid));

                // In tab mode the back button is removed from its parent, not just hidden.
                ViewGroup parent=  (ViewGroup)backV.getParent();
                parent.removeView(backV);
            }
            init();
        }

        return view;
    }

    public void init(){
        floatAdV.setVisibility(View.GONE);
        listview.setBackgroundResource(R.color.white);
        adapter = new DataPageAdapter(getActivity(), "https://api.app.example/mag/circle/v1/show/contentNewv3", "show_item");
        // Every entry of multiple_params becomes a request parameter. circle_id is set afterwards,
        // so it overrides any circle_id that params carries.
        if (params != null && params.size() > 0) {
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                String key = entry.getKey();
                Object value = entry.getValue();
                adapter.param(key, value);
            }
        }
        adapter.param("circle_id", circleId);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                // Returns null when the request failed or the list is missing or empty.
                if (result.success()) {
                    JSONArray jsonArray = result.json().getJSONArray("list");
                    if(jsonArray != null && jsonArray.size() > 0){
                        // Only page 1 picks the wrap layout, based on its first item: "pintu"
                        // wraps rows in dataview_wrap_layout, anything else clears the wrap. Later
                        // pages keep that choice.
                        if(page == 1){
                            JSONObject showItemJo = jsonArray.getJSONObject(0);
                            if (showItemJo.getString("style_type")!= null && showItemJo.getString("style_type").equals("pintu")) {
                                showItemJo.put("_type", "pintu");
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout,R.id.container);
                            }else{
                                adapter.setWrapLayout(0, 0);
                            }
                        }

                        // Outside grid style, a style_type of "pintu" sets _type "pintu" and
                        // "friends" sets "show_friends"; other items keep the _type they arrived
                        // with.
                        if(!"grid".equals(card_style)){
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject showItemJo = jsonArray.getJSONObject(i);
                                if (showItemJo.getString("style_type")!= null && showItemJo.getString("style_type").equals("pintu")) {
                                    showItemJo.put("_type", "pintu");
                                }
                                if (showItemJo.getString("style_type")!= null && showItemJo.getString("style_type").equals("friends")) {
                                    showItemJo.put("_type", "show_friends");
                                }
                            }
                        }else{
                            JSONArray arrays = new JSONArray();
                            // Complete a half-filled last waterfall row with the first new item
                            try {
                                // If the adapter's last row is a ShowItem whose waterfall list
                                // holds one item, the first new item is parsed into that row and
                                // removed from the batch, making the row a pair. Any exception in
                                // this check is swallowed, and the batch is then grouped as it
                                // stands.
                                if (adapter.getValues().size() > 0 && ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData() instanceof ShowItem && ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().size() == 1) {
                                    ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().add(JSON.parseObject(jsonArray.getJSONObject(0).toJSONString(), ShowItem.WetherFallyItem.class));
                                    jsonArray.remove(0);
                                }
                            }catch (Exception e){}

                            // Group the remaining items in pairs, one waterfall row each
                            int startPosition = jsonArray.size();
                            for (int i = 0; i < jsonArray.size() + (jsonArray.size()-startPosition) % 2; i += 2) {
                                JSONObject jo = new JSONObject();
                                JSONArray ziArray = new JSONArray();
                                arrays.add(jo);
                                jo.put("show_item", ziArray);
                                jo.put("_type", "show_waterfally");
                                ziArray.add(jsonArray.getJSONObject(i));
                                if (i + 1 < jsonArray.size())
                                    ziArray.add(jsonArray.getJSONObject(i + 1));
                            }
                            // The grouped rows replace the batch. Each row is typed
                            // "show_waterfally" and holds its items under the "show_item" key.
                            jsonArray = arrays;
                        }
                        return TypeBean.parseList(jsonArray.toJSONString(), ShowItem.class);
                    }
                }
                return  null;
            }
        });
        // A flag counts as on only when it equals the string "1"; an absent or other value counts
        // as off.
        boolean isCircleInfomation = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "basic_information"));
        boolean isCircleActive = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "active_list"));
        // A blank spacer goes first whenever the basic information or the active list is enabled,
        // even if its data later turns out to be empty.
        if (isCircleInfomation || isCircleActive) {
            listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank, null));
        }

        if (circleInfomation != null && circleInfomation.size() > 0 && isCircleInfomation) {
            CircleBasicInfomationDataView circleBasicInfomationDataView = new CircleBasicInfomationDataView(getActivity());
            circleBasicInfomationDataView.setData(circleInfomation);
            listview.addHeaderView(circleBasicInfomationDataView.getRootView());
        }
        if (activeUser != null && activeUser.size() > 0 && isCircleActive) {
            ActiveUserDataView activeUserDataView = new ActiveUserDataView(getActivity());
            // activeUser is changed in place before use, gaining type "show" and the resolved
            // circle_id.
            activeUser.put("type", "show");
            activeUser.put("circle_id", circleId);
            activeUserDataView.setData(activeUser);
            listview.addHeaderView(activeUserDataView.getRootView());
        }
        if (circleTopForum != null && circleTopForum.size() > 0 && "1".equals(SafeJsonUtil.getString(circleIndexConfig, "top_forum"))) {
            CircleInfoCoverDataView circleInfoCoverDataView = new CircleInfoCoverDataView(getActivity());
            // The cover size is read from circleInfomation, not from circleTopForum.
            circleInfoCoverDataView.setParams(SafeJsonUtil.getInteger(circleInfomation, "cover_pic_width"), SafeJsonUtil.getInteger(circleInfomation, "cover_pic_height"));
            circleInfoCoverDataView.setData(circleTopForum);
            listview.addHeaderView(circleInfoCoverDataView.getRootView());
        }

        // Index components are laid out in one vertical LinearLayout that serves as a single
        // header.
        if (componentArray != null && componentArray.size() > 0) {
            LinearLayout boxV = new LinearLayout(getContext());
            boxV.setOrientation(LinearLayout.VERTICAL);
            listview.addHeaderView(boxV);
            boxV.removeAllViews();
            DataViewUtil.addView(boxV, componentArray);
        }

        // A trailing blank spacer is always added after any headers.
        listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank, null));
        listview.setAutoLoad();
        // The first page is requested before the adapter is attached, and only after every header
        // has been added.
        adapter.next();
        listview.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is keyed by the host activity's simple class name, and onStop unregisters
        // with the same key, so the two keys must stay equal. Each resume registers again.
        Ioc.get(EventBus.class).registerListener("show_post", getActivity().getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        Ioc.get(EventBus.class).unregisterListener("show_post", getActivity().getClass().getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK refreshes; the progress indicator is hidden first.
        if (resultCode == Activity.RESULT_OK) {
            adapter.hideProgress();
            adapter.refresh();
        }
    }


    @OnClick(R.id.navi_bar)
    public void naviBarClick() {
        // listview is null once the bindings are cleared, so a late click does nothing.
        if (listview != null) {
            listview.smoothScrollToPosition(0);
        }
    }
}
