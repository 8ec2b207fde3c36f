/*
 * Holds one achievement certificate record as plain fields with getters and setters and no logic;
 * the @SerializedName annotations show it is filled by Gson from JSON. AchievementCertResponse
 * carries a list of these records and AchievementCertDetailResponse carries one under
 * userCertificate. Getters return fields unchanged, so keys absent from the JSON read back as null
 * strings, a null route or false.
 */
package com.lorrevex.marathonappforandroid.bean.achievement;

import com.google.gson.annotations.SerializedName;
import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;

public class AchievementCert {
    private String bib;
    private String certificate;
    private String competitionTime;
    private String id;
    /**
     * Gson fills this field from the JSON key isAuthed by field name; it reads and writes fields
     * directly, so the isAuthed() and setAuthed() accessor names play no part in the mapping.
     */
    private boolean isAuthed;
    private boolean isChecked;
    private String matchID;
    private String matchIntroImage;
    private String matchName;
    /**
     * The JSON key is pID; the field name can change as long as this annotation keeps that key.
     */
    @SerializedName("pID")
    private String playerId;
    @SerializedName("pName")
    private String playerName;
    /**
     * A nested RouterEntity object; it stays null when the response has no route.
     */
    private RouterEntity route;

    public String getBib() {
        return bib;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getCompetitionTime() {
        return competitionTime;
    }

    public String getId() {
        return id;
    }

    public String getMatchID() {
        return matchID;
    }

    public String getMatchIntroImage() {
        return matchIntroImage;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public RouterEntity getRoute() {
        return route;
    }

    public boolean isAuthed() {
        return isAuthed;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAuthed(boolean authed) {
        isAuthed = authed;
    }

    public void setBib(String bib) {
        this.bib = bib;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCompetitionTime(String competitionTime) {
        this.competitionTime = competitionTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public void setMatchIntroImage(String matchIntroImage) {
        this.matchIntroImage = matchIntroImage;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setRoute(RouterEntity route) {
        this.route = route;
    }
}
