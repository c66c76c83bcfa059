/*
 * A mutable pair of double coordinates with getters and setters. Ranges are not checked, so any
 * double is kept exactly as given.
 */
package net.duohuo.magappx.chat.bean;

/**
 * A location fix; both coordinates are 0 until one is set.
 */
public class LocationBean {

    private double latitude;

    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
