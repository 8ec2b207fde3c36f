/*
 * Holds one notice's id, title, body, opened flag, creation time and head image, and extends
 * SelectableBean. Java serialization writes the fields declared here, but it writes
 * SelectableBean's own fields only if SelectableBean is Serializable too.
 */
package com.lorrevex.marathonappforandroid.bean.notice;

import com.lorrevex.marathonappforandroid.bean.SelectableBean;
import java.io.Serializable;

public class NoticeItemBean extends SelectableBean implements Serializable {
    private String id;
    private String title;
    private String body;
    /**
     * opened has no setter, so a notice cannot be marked opened through this class.
     */
    private boolean opened;
    private String createtime;
    private String headImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isOpened() {
        return opened;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getHeadImg() {
        return headImg;
    }
}
