// Stand-in for the Baidu location SDK (com.baidu.location): one reported location (coordinates in the
// client's coordinate type, accuracy, and the address parts when asked for). Without a fix: 0,0 and no address.
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    float radius;
    String addrStr;
    String province;
    String city;
    String district;

    BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres (0 without a fix). */
    public float getRadius() {
        return radius;
    }

    /** The full address, or null when it was not asked for or is not known. */
    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
