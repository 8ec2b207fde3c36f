/*
 * Appends fields to an existing work sheet under command id 13001. The id and flowId locate the
 * target, and fields holds the entries as a list of AppendFields, each with a default flag, a type
 * name and a string value. The list is stored as passed, without copying.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

import java.util.List;

@CmdId(13001)
public class WorkSheetAppendFileAttachment extends YsfAttachmentBase{

    @JsonField("fields")
    private List<AppendFields> fields;

    @JsonField("flowId")
    private long flowId;

    @JsonField("id")
    private long id;

    public List<AppendFields> getFields() {
        return fields;
    }

    public long getFlowId() {
        return flowId;
    }

    public long getId() {
        return id;
    }

    public void setFields(List<AppendFields> fields) {
        this.fields = fields;
    }

    public void setFlowId(long flowId) {
        this.flowId = flowId;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * A nested JSON model, used only as an element of the fields list.
     */
    public static class AppendFields implements JsonModel {

        /**
         * Named defaultX because default is a reserved word in Java, while the JSON key stays
         * "default". The accessors expose it as getDefaultValue and setDefaultValue.
         */
        @JsonField("default")
        private int defaultX;

        @JsonField("typeName")
        private String typeName;

        @JsonField("value")
        private String value;

        public int getDefaultValue() {
            return defaultX;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getValue() {
            return value;
        }

        public void setDefaultValue(int defaultX) {
            this.defaultX = defaultX;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
