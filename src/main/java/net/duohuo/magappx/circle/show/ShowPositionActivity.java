/*
 * Lets the user pick the location attached to a post. The "none" row answers at once. The
 * current-location row becomes tappable only after LocationCmp reports a usable fix that has an
 * address. Both paths set RESULT_OK with an Intent and finish, so the caller reads "type" to tell
 * them apart.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.LocationCmp;

/**
 * Picks the place of a post (request 4100): "不显示位置" answers type 0; the place located now
 * answers type 1 with its "address", "lng" and "lat". A failed fix offers only the first.
 */
public class ShowPositionActivity extends MagBaseActivity {

    TextView currentV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_position);
        setTitle("所在位置");
        currentV = (TextView) findViewById(R.id.position_current);
        findViewById(R.id.position_none).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                // Type 0 carries no address or coordinates; the caller gets only the type.
                it.putExtra("type", 0);
                setResult(RESULT_OK, it);
                finish();
            }
        });
        Ioc.get(LocationCmp.class).getLocation(new BDLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation bdLocation) {
                // A null result, Double.MIN_VALUE in either coordinate, or an empty address all
                // count as a failure. The row then never gets a click listener, so type 1 cannot
                // be returned.
                if (bdLocation == null || bdLocation.getLatitude() == Double.MIN_VALUE || bdLocation.getLongitude() == Double.MIN_VALUE
                        || TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    currentV.setText("定位失败");
                    return;
                }
                currentV.setText(bdLocation.getAddrStr());
                // The darker text marks the row as selectable once a real address is shown.
                currentV.setTextColor(getResources().getColor(R.color.grey_dark));
                currentV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent();
                        it.putExtra("type", 1);
                        // bdLocation is final, so the click later returns the same fix that was
                        // displayed. "lng" and "lat" are put as doubles.
                        it.putExtra("address", bdLocation.getAddrStr());
                        it.putExtra("lng", bdLocation.getLongitude());
                        it.putExtra("lat", bdLocation.getLatitude());
                        setResult(RESULT_OK, it);
                        finish();
                    }
                });
            }
        });
    }
}
