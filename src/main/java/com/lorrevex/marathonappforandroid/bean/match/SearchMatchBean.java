/*
 * Search result list for matches, tagged with a source string that marks it as a search hit or a
 * recommendation. The entries reuse MatchCenterBean.ComponentsBean.
 */
package com.lorrevex.marathonappforandroid.bean.match;

import com.lorrevex.marathonappforandroid.bean.MatchCenterBean;

import java.util.List;

public class SearchMatchBean {
    /**
     * Source values compared against the source field; the class itself does not check that the
     * field holds one of them.
     */
    public static final String SOURCE_SEARCH_RESULT = "search";
    public static final String SOURCE_RECOMMENDED = "recommend";
    private String source;
    private List<MatchCenterBean.ComponentsBean> matchs;

    /**
     * Returned as stored, so it can be null when no list was set.
     */
    public List<MatchCenterBean.ComponentsBean> getMatchs() {
        return matchs;
    }

    public String getSource() {
        return source;
    }

    public void setMatchs(List<MatchCenterBean.ComponentsBean> matchs) {
        this.matchs = matchs;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
