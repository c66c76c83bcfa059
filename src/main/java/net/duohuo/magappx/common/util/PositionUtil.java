/*
 * Turns a bd09 point into GCJ-02 by removing the Baidu shift and rotation. When asked, it goes on
 * to WGS-84 by subtracting the GCJ-02 offset computed at that point. Either way the result comes
 * back as a GpsItem built from a JSON object.
 */
package net.duohuo.magappx.common.util;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.magappx.circle.show.model.GpsItem;

/**
 * Converts Baidu (bd09) coordinates: to WGS-84 when the site uses Google maps, else to GCJ-02, the
 * system that the other Chinese maps use.
 */
public class PositionUtil {
    private static final double PI = Math.PI;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * toWgs84 picks the target system; bdLat and bdLon are degrees.
     */
    public static GpsItem convertLatLongFromBD(boolean toWgs84, double bdLat, double bdLon) {
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        // z and theta are the radius and angle of the shifted point, each adjusted by small sine
        // and cosine terms before they are turned back into lat and lon.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double lat = z * Math.sin(theta);
        double lon = z * Math.cos(theta);
        if (toWgs84) {
            // GCJ-02 to WGS-84: the offset at the GCJ point is taken off again.
            double dLat = transformLat(lon - 105.0, lat - 35.0);
            double dLon = transformLon(lon - 105.0, lat - 35.0);
            // The values from transformLat and transformLon are arc lengths in the units of A.
            // Dividing by the radii of curvature at this latitude, built from A and EE, and
            // scaling by 180/PI turns them into degrees.
            double radLat = lat / 180.0 * PI;
            double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
            double sqrtMagic = Math.sqrt(magic);
            dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
            dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
            lat = lat - dLat;
            lon = lon - dLon;
        }
        JSONObject jo = new JSONObject();
        // The keys are wgLat and wgLon even when the values stay GCJ-02.
        jo.put("wgLat", lat);
        jo.put("wgLon", lon);
        return jo.toJavaObject(GpsItem.class);
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
