/*
 * Carries the parameters of a paged query for command 11082: page number and size, an optional
 * keyword, a tab id, a query type, a request URL, a search box flag and a session id, each tagged
 * with its JSON key. Values are only stored and returned through the getters and setters, and the
 * paging, tab and session fields share key names with QueryProductNotifyAttachment.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(11082)
public class QueryProductRequestAttachment extends YsfAttachmentBase {

    @JsonField("keyword")
    private String keyword;
    @JsonField("pageNo")
    private int pageNo;
    @JsonField("pageSize")
    private int pageSize;
    /**
     * queryType is a plain int with no range check, so any value set here is kept.
     */
    @JsonField("queryType")
    private int queryType;
    @JsonField("requestUrl")
    private String requestUrl;
    /**
     * The getter uses the is-prefix form for this boolean; the flag is false until set.
     */
    @JsonField("searchBoxDisplay")
    private boolean searchBoxDisplay;
    @JsonField("sessionId")
    private long sessionId;
    /**
     * tabId is a string and stays null when unset.
     */
    @JsonField("tabId")
    private String tabId;

    public String getKeyword() {
        return this.keyword;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getQueryType() {
        return this.queryType;
    }

    public String getRequestUrl() {
        return this.requestUrl;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public String getTabId() {
        return this.tabId;
    }

    public boolean isSearchBoxDisplay() {
        return this.searchBoxDisplay;
    }

    public void setKeyword(String str) {
        this.keyword = str;
    }

    public void setPageNo(int i) {
        this.pageNo = i;
    }

    public void setPageSize(int i) {
        this.pageSize = i;
    }

    public void setQueryType(int i) {
        this.queryType = i;
    }

    public void setRequestUrl(String str) {
        this.requestUrl = str;
    }

    public void setSearchBoxDisplay(boolean searchBoxDisplay) {
        this.searchBoxDisplay = searchBoxDisplay;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setTabId(String str) {
        this.tabId = str;
    }
}
