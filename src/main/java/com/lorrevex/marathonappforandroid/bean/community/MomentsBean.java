/*
 * Wraps a list of CommunityBean entries read from a reply.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import java.util.List;

public class MomentsBean {
    private List<CommunityBean> datas;

    public List<CommunityBean> getDatas() {
        return datas;
    }
}
