/*
 * Holds one LinkedList of strings; setDatas stores the given list itself, not a copy, so later
 * changes to that list show here too.
 */
package com.lorrevex.marathonappforandroid.bean.match;

import java.util.LinkedList;

/**
 * The search words used, newest first.
 */
public class SearchAllHistory {
    private LinkedList<String> datas;

    public LinkedList<String> getDatas() {
        return datas;
    }

    public void setDatas(LinkedList<String> datas) {
        this.datas = datas;
    }
}
