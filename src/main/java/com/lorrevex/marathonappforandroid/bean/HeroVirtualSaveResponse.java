/*
 * Holds an outfit record shaped like HeroVirtualResponse but without a name field, and with
 * accessoriesUrl, backgroundUrl and medalUrl typed as Object; it implements Serializable and has
 * only getters and setters.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.io.Serializable;

/**
 * Serializing this bean throws NotSerializableException if one of the Object fields holds a value
 * that is not Serializable.
 */
public class HeroVirtualSaveResponse implements Serializable{

    /**
     * These three fields are Object, so a caller must check the runtime type, for example with
     * instanceof String, before treating a value as a URL; a null value passes through unchanged.
     */
    private Object accessoriesUrl;
    private Object backgroundUrl;
    private String createtime;
    private String heroID;
    /**
     * id is a long that reads as 0 when never set.
     */
    private long id;
    private Object medalUrl;
    private String shirtUrl;
    private String shoesUrl;
    private String trouserUrl;
    private String updatetime;

    public Object getAccessoriesUrl() {
        return accessoriesUrl;
    }

    public Object getBackgroundUrl() {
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

    public Object getMedalUrl() {
        return medalUrl;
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

    public void setAccessoriesUrl(Object accessoriesUrl) {
        this.accessoriesUrl = accessoriesUrl;
    }

    public void setBackgroundUrl(Object backgroundUrl) {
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

    public void setMedalUrl(Object medalUrl) {
        this.medalUrl = medalUrl;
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
