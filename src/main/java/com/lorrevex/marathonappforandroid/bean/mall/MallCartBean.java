/*
 * Pairs an int count, which is 0 when unset, with a RouterEntity that reads back as null when
 * unset.
 */
package com.lorrevex.marathonappforandroid.bean.mall;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;

import java.io.Serializable;

public class MallCartBean implements Serializable {

    private int cnt;
    private RouterEntity router;

    public int getCnt() {
        return cnt;
    }

    public RouterEntity getRouter() {
        return router;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setRouter(RouterEntity router) {
        this.router = router;
    }
}
