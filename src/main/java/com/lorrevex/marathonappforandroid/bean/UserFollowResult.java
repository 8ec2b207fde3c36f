/*
 * Serializable record of one relation between an owner id and a friend id, with its own id, a
 * relation value and creation and update times. Every field is a String, including the timestamps,
 * and every accessor reads or writes one field with no null handling, so unset values read as
 * null.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.io.Serializable;

public class UserFollowResult implements Serializable
{
    private String createtime;
    private String friendID;
    private String id;
    private String ownerID;
    /**
     * Kept as raw text; no set of allowed values is defined here.
     */
    private String relation;
    private String updatetime;

    public String getCreatetime()
    {
        return createtime;
    }

    public String getFriendID()
    {
        return friendID;
    }

    public String getId()
    {
        return id;
    }

    public String getOwnerID()
    {
        return ownerID;
    }

    public String getRelation()
    {
        return relation;
    }

    public String getUpdatetime()
    {
        return updatetime;
    }

    public void setCreatetime(String createtime)
    {
        this.createtime = createtime;
    }

    public void setFriendID(String friendID)
    {
        this.friendID = friendID;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setOwnerID(String ownerID)
    {
        this.ownerID = ownerID;
    }

    public void setRelation(String relation)
    {
        this.relation = relation;
    }

    public void setUpdatetime(String updatetime)
    {
        this.updatetime = updatetime;
    }
}
