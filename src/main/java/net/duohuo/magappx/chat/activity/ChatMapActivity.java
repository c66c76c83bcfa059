/*
 * Starts one Baidu location request when created and shows the address it finds. On the Send
 * action it returns the place as JSON text through setResult and finish. place stays null until a
 * valid fix arrives, and Send refuses to return before then.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Picks the user's place: locates once and, on "发送", returns it in "mapinfor" as JSON with lat,
 * lng and address, for a chat or a web page.
 */
public class ChatMapActivity extends MagBaseActivity {

    LocationClient locationClient;

    JSONObject place;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_map);
        setTitle("位置");
        final TextView addressV = (TextView) findViewById(R.id.address);
        locationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll asks for Baidu's own latitude and longitude, so the returned lat and lng are in
        // that system.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The client is stopped on the first answer, so only one fix is ever taken for
                // this screen.
                locationClient.stop();
                // A coordinate equal to Double.MIN_VALUE marks a failed fix, and place then stays
                // null.
                if (location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                    addressV.setText("位置获取失败，请重试");
                    return;
                }
                place = new JSONObject();
                place.put("lat", location.getLatitude());
                place.put("lng", location.getLongitude());
                place.put("address", location.getAddrStr());
                addressV.setText(location.getAddrStr());
            }
        });
        locationClient.start();
        getNavigator().setActionText("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (place == null) {
                    showToast("正在定位，请稍候");
                    return;
                }
                Intent it = new Intent();
                it.putExtra("mapinfor", place.toJSONString());
                setResult(RESULT_OK, it);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is stopped again here because the screen can close before any answer arrives,
        // while the listener has not yet stopped it.
        locationClient.stop();
    }
}
