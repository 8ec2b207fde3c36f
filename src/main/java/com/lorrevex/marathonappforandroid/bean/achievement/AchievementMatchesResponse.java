/*
 * Carries two lists from one response: match types, each a matchID with a name and value, and
 * matches, each an id, name and competition time. Nothing in the code links the two lists, and
 * both getters return null when their key is missing.
 */
package com.lorrevex.marathonappforandroid.bean.achievement;

import java.util.List;

public class AchievementMatchesResponse {
    private List<AchievementMatchType> matchTypes;
    private List<AchievementMatch> matches;

    public List<AchievementMatchType> getMatchTypes() {
        return matchTypes;
    }

    public List<AchievementMatch> getMatches() {
        return matches;
    }

    public void setMatchTypes(List<AchievementMatchType> matchTypes) {
        this.matchTypes = matchTypes;
    }

    public void setMatches(List<AchievementMatch> matches) {
        this.matches = matches;
    }

    /**
     * Static, so it can be created without an outer AchievementMatchesResponse; value stays the
     * raw string and is never parsed here.
     */
    public static class AchievementMatchType {
        private String matchID;
        private String name;
        private String value;

        public String getMatchID() {
            return matchID;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setMatchID(String matchID) {
            this.matchID = matchID;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * competitionTime is kept as the string from the response; no date parsing happens in this
     * class.
     */
    public static class AchievementMatch {
        private String competitionTime;
        private String id;
        private String name;

        public String getCompetitionTime() {
            return competitionTime;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setCompetitionTime(String competitionTime) {
            this.competitionTime = competitionTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
