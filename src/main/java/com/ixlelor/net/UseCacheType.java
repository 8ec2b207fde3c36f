/*
 * Cache policies, each fixing whether a request may read and write its cache, with default
 * timeouts chosen by network type.
 */
package com.ixlelor.net;

public enum UseCacheType {

    AUTO(true, true),

    /**
     * 不使用缓存。
     */
    DO_NOT(false, false),

    /**
     * 存在缓存时使用缓存。
     */
    USE_IF_EXIST(true, true),

    /**
     * 按版本号判断是否使用缓存。
     */
    USE_BY_VERSION(true, true),

    /**
     * 只写入缓存，不读取缓存。
     */
    WRITE_ONLY(false, true),

    /**
     * 无网络时使用缓存数据。
     */
    USE_IF_NO_NET(true, true);

    public boolean mReadCacheFlag;
    public boolean mWriteCacheFlag;

    /**
     * The timeouts are milliseconds (3,600,000 for mobile data, 300,000 for Wi-Fi). They are
     * mutable fields on shared enum constants, so a change affects every later use of that
     * constant.
     */
    public int mCacheTimeOutByGPRS = 3600 * 1000;//一小时超时  60*60*1000
    public int mCacheTimeOutByWifi = 300 * 1000; //五分钟超时   5*60*1000

    UseCacheType(boolean isReadCache, boolean isWriteCache) {
        this.mReadCacheFlag = isReadCache;
        this.mWriteCacheFlag = isWriteCache;
    }

    public boolean getReadCacheFlag() {
        return mReadCacheFlag;
    }

    public boolean getWriteCacheFlag() {
        return mWriteCacheFlag;
    }

    /**
     * 是否使用缓存
     */

    public static final String REP_NAME = "IsUseCache";

    /**
     * 命令请求参数
     */
    public static final String REQ_NAME = "UCT";
}
