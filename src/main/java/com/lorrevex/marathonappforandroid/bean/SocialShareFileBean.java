/*
 * Serializable holder for a list of ShareFileBean entries, each a sign and a path string; its
 * getters replace null with empty values.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description : 社交分享的文件实体类
 */
public class SocialShareFileBean implements Serializable
{
    private List<ShareFileBean> beans;

    public List<ShareFileBean> getBeans()
    {
        // When beans is null, a fresh empty ArrayList is returned but not stored, so adding to it
        // leaves this object unchanged; once a list is set, that same list is returned.
        return beans == null ? new ArrayList<>() : beans;
    }

    public void setBeans(List<ShareFileBean> beans)
    {
        this.beans = beans;
    }

    public static class ShareFileBean implements Serializable
    {
        private String sign;
        private String path;

        /**
         * Leaves both fields null, which the getters report as empty strings.
         */
        public ShareFileBean()
        {
        }

        public String getPath()
        {
            return path == null ? "" : path;
        }

        public String getSign()
        {
            return sign == null ? "" : sign;
        }

        public void setPath(String path)
        {
            this.path = path;
        }

        public void setSign(String sign)
        {
            this.sign = sign;
        }

        /**
         * Stores the arguments as given, including null; only the getters turn null into "".
         */
        public ShareFileBean(String sign, String path)
        {
            this.sign = sign;
            this.path = path;
        }
    }
}
