/* Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: what a location request asks for. */
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    String coorType;
    boolean isNeedAddress;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** The coordinate system of the fix, e.g. "bd09ll"; the set location is taken as given in it. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Whether the fix carries its address; without it getAddrStr() is null. */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
