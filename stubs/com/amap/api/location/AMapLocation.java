/* Stand-in for the AMap location SDK (not runnable on a JVM host: needs the device location service, a key and a remote server): a platform Location with an error code
   (0 = success), an address taken from the platform Geocoder (empty strings when it has none) and a GPS
   accuracy status (1 for a GPS fix, -1 unknown otherwise). */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "";
    String address = "";
    String city = "";
    String district = "";
    String street = "";
    String streetNum = "";
    int gpsAccuracyStatus = -1;

    AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public int getGpsAccuracyStatus() {
        return gpsAccuracyStatus;
    }
}
