/*
 * Turns the result string of command 502 into a map from shop id to session status, building it in
 * the afterParse hook.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.text.TextUtils;

import com.qiyukf.JsonField;
import com.qiyukf.JsonUtil;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@CmdId(value = 502, offline = false)
public class ReceiveSessionAttachment extends YsfAttachmentBase {
    /**
     * Null until afterParse finds a non-empty array in result; it is never set to an empty map.
     */
    private Map<String, Integer> sessionStatusMap;

    @JsonField("result")
    private String result;

    @Override
    public void afterParse(JSONObject object) {
        // The super call runs first, so the base class finishes its own parsing before result is
        // read.
        super.afterParse(object);
        JSONArray array =
                !TextUtils.isEmpty(this.result) ? JsonUtil.parseArray(this.result) : null;
        // When result is empty, or parseArray yields null or no elements, the map stays null.
        if (array != null && array.length() > 0) {
            this.sessionStatusMap = new HashMap<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = JsonUtil.getObject(array, i);
                String str =
                        JsonUtil.getString(JsonUtil.getObject(item, "shop"), "id");
                JSONObject sessionStatus = JsonUtil.getObject(item, "sessionStatus");
                // Items without a sessionStatus object are skipped, and a repeated shop id
                // overwrites the earlier status; for example
                // [{"shop":{"id":"a"},"sessionStatus":{"status":1}}] gives {a=1}.
                if (sessionStatus != null) {
                    this.sessionStatusMap.put(str, Integer.valueOf(JsonUtil.getInt(sessionStatus, "status")));
                }
            }
        }
    }

    public Map<String, Integer> getSessionStatusMap() {
        return this.sessionStatusMap;
    }
}
