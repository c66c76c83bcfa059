/*
 * Two doubles with a getter and setter each; when never set they read 0.0, which cannot be told
 * apart from a real zero coordinate.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * A point converted from Baidu coordinates: latitude and longitude in the target system.
 */
public class GpsItem {

    private double wgLat;

    private double wgLon;

    public double getWgLat() {
        return wgLat;
    }

    public void setWgLat(double wgLat) {
        this.wgLat = wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }

    public void setWgLon(double wgLon) {
        this.wgLon = wgLon;
    }
}
