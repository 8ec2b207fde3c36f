// Stand-in for the Fenqile pay SDK's location listener (com.ixlelor.lbs).
package com.ixlelor.lbs;

public interface FqlLbsListener {
    void onReceiveLocation(boolean success, FqlLocation location);
}
