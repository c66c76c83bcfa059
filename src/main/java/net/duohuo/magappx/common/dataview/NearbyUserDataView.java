/*
 * Shows a horizontal list of users near the device, fetched from a server with the device's
 * coordinates. The constructor builds the header, the top and bottom blank helpers, and the
 * horizontal layout manager. It then starts a Baidu LocationClient only when isRequest returns
 * false. The first non-null location callback stores coordinates in locationBean, calls
 * refreshLocation and stops the client. refreshLocation's result either shows a hint box or fills
 * the list through a RecyclerCommonAdapter that is created once and reused. bindView only updates
 * the header and blank areas; the list content comes solely from the location path.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.dataview.model.BaseModuleItem;
import net.duohuo.magappx.common.dataview.model.NearByUserItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;

public class NearbyUserDataView extends DataView<BaseModuleItem> {

    /**
     * Both permissions are passed to PermissionsChecker in isRequest, and their result decides
     * whether location is started.
     */
    static final String[] PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.location_icon)
    ImageView locationIconV;

    @BindView(R.id.location_text)
    TextView locationTextV;

    @BindView(R.id.location_hint_box)
    LinearLayout locationHintBoxV;

    @BindColor(R.color.text_link)
    int textLink;


    private TitleMoreDataView titleMoreDataView;

    private TopBlankDataView topBlankDataView;

    private BottomBlankDataView bottomBlankDataView;

    private RecyclerCommonAdapter recyclerCommonAdapter;

   /**
    * Holds the latest coordinates; refreshLocation sends whatever values it holds at call time.
    */
   private LocationBean locationBean = new LocationBean();

    private LocationClient mLocationClient;

    private int width, radius;

    /**
     * The result of isRequest is captured once in the constructor and is not rechecked later in
     * this class.
     */
    private boolean request;

    public NearbyUserDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.location_recyclerview, null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
        radius = IUtil.dip2px(context, 5);
        width = IUtil.dip2px(context, 140);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // mRecyclerview is used right after setView, so the bound views must already be set when
        // setView returns.
        mRecyclerview.setLayoutManager(linearLayoutManager);
        request = isRequest();
        if (!request) {
            initLocation();
        }

    }

    @Override
    public void bindView(BaseModuleItem data) {

        topBlankDataView.setData(data.getTop_blank());
        // The bottom blank is set only when this view has an adapter whose getWrapLayoutId is 0;
        // otherwise it is left as it was.
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }
        // The header is rebuilt from the module item on each bind, with its last flag fixed to
        // false.
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(), data.getMore_link(), data.isMore_show(), data.isTitle_show(), false));

    }

    public boolean isRequest() {
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(context);
        boolean request = mPermissionsChecker.judgePermissions(PERMISSIONS[0], PERMISSIONS[1]);
        return request;

    }

    public void refreshLocation() {
        final Net nearbyNet = Net.url("https://app.example/mag/user/v1/UserNotify/userNearbyList");
        nearbyNet.showProgress(false);
        nearbyNet.param("lng", locationBean.getLongitude());
        nearbyNet.param("lat", locationBean.getLatitude());
        nearbyNet.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // An empty list swaps the recycler view for the hint box and a message that no
                // users are nearby. The hint and the list are never shown together.
                if (result.getList().isEmpty()) {
                    locationIconV.setImageResource(R.drawable.location_deny);
                    locationTextV.setText("定位的附近没有用户哦！");
                    locationHintBoxV.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                } else {
                    locationHintBoxV.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    final List<NearByUserItem> items = SafeJsonUtil.parseList(result.getList().toJSONString(), NearByUserItem.class);
                    // The adapter is made on the first non-empty result. Later results replace its
                    // data and notify, so the RecyclerView keeps the same adapter.
                    if (recyclerCommonAdapter == null) {
                        recyclerCommonAdapter = new RecyclerCommonAdapter<NearByUserItem>(context, R.layout.item_nearby_user, items) {
                            @Override
                            protected void convert(RecyclerViewHolder holder, NearByUserItem data, int position) {
                                holder.setText(R.id.username, data.getName());
                                holder.loadView(R.id.head, data.getHead(), R.drawable.default_avatar, true);
                                if (TextUtils.isEmpty(data.getCert_pic_url())) {
                                    holder.getView(R.id.head_tag).setVisibility(View.GONE);
                                } else {
                                    holder.getView(R.id.head_tag).setVisibility(View.VISIBLE);
                                    holder.loadView(R.id.head_tag, data.getCert_pic_url(), R.color.image_def);
                                }
                            }
                        };
                        mRecyclerview.setAdapter(recyclerCommonAdapter);
                    } else {
                        recyclerCommonAdapter.setmDatas(items);
                        recyclerCommonAdapter.notifyDataSetChanged();

                    }
                    // The listener is replaced on each result so it indexes the items list just
                    // received. A listener from an earlier result would read a list that no longer
                    // matches the adapter's data.
                    recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            UrlSchemeProxy.userHome(context).userId(items.get(position).getUser_id()).go();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });

                }
            }
        });
    }


    private void initLocation() {
        mLocationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Requests coordinates in bd09ll, and they are sent to the server in that system as
        // received.
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    // Double.MIN_VALUE in either coordinate leaves locationBean unchanged, but the
                    // request still runs with the previous or initial values.
                    if (bdLocation.getLatitude() != Double.MIN_VALUE && bdLocation.getLongitude() != Double.MIN_VALUE) {
                        locationBean.setLatitude(bdLocation.getLatitude());
                        locationBean.setLongitude(bdLocation.getLongitude());
                    }
                    refreshLocation();
                    // Stopping after the first non-null fix makes location one-shot. A null
                    // callback keeps the client running.
                    mLocationClient.stop();
                }
            }
        });
        mLocationClient.start();

    }
}
