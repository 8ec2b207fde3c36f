/*
 * Holds the flow, node and request identifiers of a message, plus a showUseful flag. fromJson
 * keeps the raw JSON object and passes it, together with this instance, to
 * JsonFieldBinder.bindJson. Apart from that, the fields are read and written only through plain
 * getters and setters.
 */
package com.qiyukf.unicorn.protocol.attach.model;

import com.qiyukf.JsonModel;
import com.qiyukf.JsonFieldBinder;
import com.qiyukf.JsonField;

import org.json.JSONObject;

public class ExtendInfo implements JsonModel {

    /**
     * Transient, so the raw source object is left out of Java serialization. It is assigned only
     * by fromJson.
     */
    private transient JSONObject json;

    /**
     * 流程ID
     */
    @JsonField("flowId")
    private String flowId;
    /**
     * 节点ID
     */
    @JsonField("nodeId")
    private String nodeId;
    /**
     * 上一请求ID
     */
    @JsonField("preRequestId")
    private String preRequestId;
    /**
     * 请求ID
     */
    @JsonField("requestId")
    private String requestId;
    /**
     * A primitive, so it reads false until it is set or bound.
     */
    @JsonField("showUseful")
    private boolean showUseful;


    public String getFlowId() {
        return flowId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getPreRequestId() {
        return preRequestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean getShowUseful() {
        return showUseful;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setPreRequestId(String preRequestId) {
        this.preRequestId = preRequestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setShowUseful(boolean showUseful) {
        this.showUseful = showUseful;
    }

    public void fromJson(JSONObject jSONObject) {
        // The raw object is stored before binding runs, so it is kept even if bindJson throws
        // partway through.
        this.json = jSONObject;
        JsonFieldBinder.bindJson(this, this.json);
    }

}
