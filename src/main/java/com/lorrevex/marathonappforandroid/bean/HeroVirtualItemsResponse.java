/*
 * Holds a list of items with a total, where each DatasBean is a plain set of String fields such as
 * content, name, type and timestamps. Both classes implement Serializable, and the nested class
 * must too, since serializing the response writes every element of datas.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.io.Serializable;
import java.util.List;

public class HeroVirtualItemsResponse implements Serializable{

    private List<DatasBean> datas;
    /**
     * total is a String, so using it as a count needs Integer.parseInt or similar, and it is not
     * checked against the size of datas.
     */
    private String total;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public String getTotal() {
        return total;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public static class DatasBean implements Serializable{
        private String content;
        /**
         * createtime and updatetime are kept as text; nothing here parses or compares them.
         */
        private String createtime;
        private String heroID;
        private String id;
        private String name;
        private String sourceID;
        private String type;
        private String updatetime;
        private String ver;

        /**
         * content's getter and setter sit together here, unlike the other fields whose setters
         * follow all the getters; the order has no effect.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getHeroID() {
            return heroID;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSourceID() {
            return sourceID;
        }

        public String getType() {
            return type;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getVer() {
            return ver;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setHeroID(String heroID) {
            this.heroID = heroID;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSourceID(String sourceID) {
            this.sourceID = sourceID;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }
    }
}
