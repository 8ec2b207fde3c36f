/*
 * Wraps a list of ConditionsBean, which is null on a new instance.
 */
package com.lorrevex.marathonappforandroid.bean.matchFilter;

import java.util.List;

public class MatchFilterBean {
    private List<ConditionsBean> conditions;

    public List<ConditionsBean> getConditions() {
        return conditions;
    }
}
