/*
 * Carries a small result: a boolean flag, several string identifiers, a message and two int
 * counters. It is Serializable, so it can be written to an object stream. Unlike plain getters,
 * each String getter maps a null field to an empty string, so callers never receive null for sn,
 * newID, bizID, errMsg or url.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.io.Serializable;

/**
 * description : 通用的返回结果实体类，用于返回简单的结果值
 */
public class SimpleResultBean implements Serializable
{
    private boolean result;
    private String sn;
    private String newID;
    private String bizID;
    private String errMsg;

    private String url;
    private int likeNumber;
    private int collectNumber;

    /**
     * Returns "" instead of null, so an unset value cannot be told apart from one explicitly set
     * to the empty string.
     */
    public String getBizID()
    {
        return bizID == null ? "" : bizID;
    }

    public int getCollectNumber()
    {
        return collectNumber;
    }

    public String getErrMsg()
    {
        return errMsg == null ? "" : errMsg;
    }

    public int getLikeNumber()
    {
        return likeNumber;
    }

    public String getNewID()
    {
        return newID == null ? "" : newID;
    }

    public String getSn()
    {
        return sn == null ? "" : sn;
    }

    public String getUrl()
    {
        return url == null ? "" : url;
    }

    /**
     * False by default, so a result on which setResult was never called reads as false.
     */
    public boolean isResult()
    {
        return result;
    }

    public void setBizID(String bizID)
    {
        this.bizID = bizID;
    }

    public void setCollectNumber(int collectNumber)
    {
        this.collectNumber = collectNumber;
    }

    public void setErrMsg(String errMsg)
    {
        this.errMsg = errMsg;
    }

    public void setLikeNumber(int likeNumber)
    {
        this.likeNumber = likeNumber;
    }

    public void setNewID(String newID)
    {
        this.newID = newID;
    }

    public void setResult(boolean result)
    {
        this.result = result;
    }

    public void setSn(String sn)
    {
        this.sn = sn;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
