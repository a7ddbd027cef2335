// Stand-in for the Baidu location SDK's LocationClientOption: the options a location request is made with.
package com.baidu.location;

public class LocationClientOption {
    public static final int NetWorkFirst = 2;

    boolean openGps;
    boolean locationNotify;
    boolean poiExtraInfo;
    String addrType;
    int priority;
    String coorType;
    int scanSpan;
    boolean disableCache;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationNotify(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }

    public void setPoiExtraInfo(boolean poiExtraInfo) {
        this.poiExtraInfo = poiExtraInfo;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /**
     * Only stored; the stub LocationClient gives one fix per start, unlike the Baidu SDK, which
     * repeats fixes at spans of 1000 ms or more.
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void disableCache(boolean disableCache) {
        this.disableCache = disableCache;
    }
}
