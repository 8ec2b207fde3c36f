/*
 * Serializable response for match search keywords: one default keyword plus a list of keyword
 * entries, each pairing a name with a route. The getters return the stored values unchanged, so
 * any of them can be null.
 */
package com.lorrevex.marathonappforandroid.bean.match;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 赛事搜索热搜词
 */
public class MatchKeywordResponse implements Serializable{
    /**
     * Fixed IDs keep the serialized form readable across builds as long as they stay the same; the
     * nested class uses its own separate ID.
     */
    public static final long serialVersionUID = 5733372834782123L;

    private String defaultKeyword;

    private List<MatchKeywordBean> matchKeywords;

    public String getDefaultKeyword() {
        return defaultKeyword;
    }

    public List<MatchKeywordBean> getMatchKeywords() {
        return matchKeywords;
    }

    public void setDefaultKeyword(String defaultKeyword) {
        this.defaultKeyword = defaultKeyword;
    }

    public void setMatchKeywords(List<MatchKeywordBean> matchKeywords) {
        this.matchKeywords = matchKeywords;
    }


    public static class MatchKeywordBean implements Serializable{
        public static final long serialVersionUID = 5733372834782124L;

        private String name;

        private RouterEntity route;

        public String getName() {
            return name;
        }

        public RouterEntity getRoute() {
            return route;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRoute(RouterEntity route) {
            this.route = route;
        }
    }



}
