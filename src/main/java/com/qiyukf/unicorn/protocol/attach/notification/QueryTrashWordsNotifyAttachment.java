/*
 * Carries a JSON array under the key trashWords for command 11105 and exposes it through a getter
 * and setter.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONArray;

@CmdId(11105)
public class QueryTrashWordsNotifyAttachment extends YsfAttachmentBase {

    /**
     * transient keeps this field out of Java serialization, so a serialized copy comes back with
     * it null.
     */
    @JsonField("trashWords")
    private transient JSONArray trashWords;

    public JSONArray getTrashWords() {
        return this.trashWords;
    }

    public void setTrashWords(JSONArray trashWords) {
        this.trashWords = trashWords;
    }
}
