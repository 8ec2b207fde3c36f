/*
 * Describes one user-center menu entry: a name, a picture, a RouterEntity route, a resource id, a
 * count and a new-message flag held as a string. hasNewMsg turns that string into a boolean, and
 * loginRequire defaults to true.
 */
package com.lorrevex.marathonappforandroid.bean;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;

public class UserCenterMenu
{
    /**
     * The only newMsg value that hasNewMsg treats as true.
     */
    public static final String VALUE_NEW_MSG = "1";

    private String name;
    private String pic;
    private RouterEntity router;
    private int resId;
    private int count;
    private String newMsg;//"1"为有


    /**
     * Starts as true, so an entry requires login unless setLoginRequire(false) is called.
     */
    private boolean loginRequire = true;

    public int getCount()
    {
        return count;
    }

    public String getName()
    {
        return name;
    }

    public String getNewMsg()
    {
        return newMsg;
    }

    public String getPic()
    {
        return pic;
    }

    public int getResId()
    {
        return resId;
    }

    public RouterEntity getRouter()
    {
        return router;
    }

    /**
     * Calls equals on the constant, so a null newMsg gives false instead of throwing; "1" gives
     * true, and any other value, such as "0", gives false.
     */
    public boolean hasNewMsg()
    {
        return VALUE_NEW_MSG.equals(newMsg);
    }

    public boolean isLoginRequire()
    {
        return loginRequire;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public void setLoginRequire(boolean loginRequire)
    {
        this.loginRequire = loginRequire;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNewMsg(String newMsg)
    {
        this.newMsg = newMsg;
    }

    public void setPic(String pic)
    {
        this.pic = pic;
    }

    public void setResId(int resId)
    {
        this.resId = resId;
    }

    public void setRouter(RouterEntity router)
    {
        this.router = router;
    }
}
