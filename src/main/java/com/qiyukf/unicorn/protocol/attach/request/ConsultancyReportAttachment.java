/*
 * Reports consultancy ids for one session, command 10108, keeping the ids as a JSON array built by
 * setIds.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.List;

import org.json.JSONArray;

@CmdId(10108)
public class ConsultancyReportAttachment extends YsfAttachmentBase {

    @JsonField("ids")
    private JSONArray ids;

    @JsonField("sessionId")
    private long sessionId;

    public JSONArray getIds() {
        return this.ids;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    /**
     * Copies the list into a new JSONArray in order and replaces any earlier ids. An empty list
     * sends [], and duplicate ids are kept as given.
     */
    public void setIds(List<Long> list) {
        JSONArray jsonArray = new JSONArray();
        for (Long id : list) {
            jsonArray.put(id);
        }
        this.ids = jsonArray;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
