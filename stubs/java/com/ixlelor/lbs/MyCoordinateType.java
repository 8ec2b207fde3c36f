// Stand-in for the Fenqile pay SDK's coordinate systems (com.ixlelor.lbs).
package com.ixlelor.lbs;

public enum MyCoordinateType {
    GCJ02(1),
    BD09LL(2);

    private final int id;

    MyCoordinateType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
