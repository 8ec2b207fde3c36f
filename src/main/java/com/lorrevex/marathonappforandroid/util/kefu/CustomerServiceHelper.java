package com.lorrevex.marathonappforandroid.util.kefu;

import android.content.Context;

/**
 * Desc: 客服帮助类
 */
public interface CustomerServiceHelper {

    /**
     * 初始化客服sdk
     */
    void init(Context context);

    /**
     * 登录
     */
    void login(Context context);

    /**
     * 登出
     */
    void logout(Context context);


    /**
     * 获取未读数量
     */
    int getUnreadMessageCount();

    /**
     * 开启或关闭通知栏提醒
     */
    void setNotificationEnabled(boolean enable);

    /**
     * 开启客服服务
     */
    void startClientService(Context context);


    /**
     * 开启客服服务
     */
    void startClientService(Context context,String info);
}
