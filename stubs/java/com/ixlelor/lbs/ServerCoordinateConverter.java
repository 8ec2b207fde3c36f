// Stand-in for the Fenqile pay SDK's server-side coordinate conversion (com.ixlelor.lbs): the service can't be had, so no conversion (null).
package com.ixlelor.lbs;

public class ServerCoordinateConverter {
    public static double[] convert(int fromType, int toType, double lng, double lat) {
        return null;
    }
}
