/*
 * Holds one hero's virtual outfit: a long id, a hero ID and name, timestamps as text, and URL
 * strings for accessories, background, medal, shirt, shoes and trousers. It implements
 * Serializable and has only getters and setters, so each value is returned exactly as stored.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.io.Serializable;

public class HeroVirtualResponse implements Serializable {

    /**
     * The URL fields are plain Strings; none is validated or checked for null here, so a missing
     * image URL reaches the caller as null.
     */
    private String accessoriesUrl;
    private String backgroundUrl;
    /**
     * createtime and updatetime are text and are not parsed into dates.
     */
    private String createtime;
    private String heroID;
    /**
     * id is a primitive long and reads as 0 when never set, while heroID is a separate String
     * field.
     */
    private long id;
    private String medalUrl;
    private String name;
    private String shirtUrl;
    private String shoesUrl;
    private String trouserUrl;
    private String updatetime;

    public String getAccessoriesUrl() {
        return accessoriesUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getHeroID() {
        return heroID;
    }

    public long getId() {
        return id;
    }

    public String getMedalUrl() {
        return medalUrl;
    }

    public String getName() {
        return name;
    }

    public String getShirtUrl() {
        return shirtUrl;
    }

    public String getShoesUrl() {
        return shoesUrl;
    }

    public String getTrouserUrl() {
        return trouserUrl;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setAccessoriesUrl(String accessoriesUrl) {
        this.accessoriesUrl = accessoriesUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setHeroID(String heroID) {
        this.heroID = heroID;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMedalUrl(String medalUrl) {
        this.medalUrl = medalUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShirtUrl(String shirtUrl) {
        this.shirtUrl = shirtUrl;
    }

    public void setShoesUrl(String shoesUrl) {
        this.shoesUrl = shoesUrl;
    }

    public void setTrouserUrl(String trouserUrl) {
        this.trouserUrl = trouserUrl;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
