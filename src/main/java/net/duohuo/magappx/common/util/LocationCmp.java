/*
 * Creates a new Baidu LocationClient on the application context for each call. It stops the client
 * inside the first callback, before that fix is forwarded to the caller's listener.
 */
package net.duohuo.magappx.common.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import net.duohuo.core.ioc.Ioc;

/**
 * Gets one location fix (bd09ll, GPS on, with its address) from the Baidu location client and
 * hands it to the listener; the client stops after that fix.
 */
public class LocationCmp {

    public void getLocation(final BDLocationListener listener) {
        final LocationClient client = new LocationClient(Ioc.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                client.stop();
                listener.onReceiveLocation(bdLocation);
            }
        });
        // start comes last so that the option and the listener are in place before any fix can
        // arrive.
        client.start();
    }
}
