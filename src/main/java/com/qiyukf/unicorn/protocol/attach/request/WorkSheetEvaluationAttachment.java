/*
 * Sends a work sheet rating for command id 3002. The rating is not kept as separate fields.
 * setEvaluation packs the id, model, way, value, tags, comment and solved flag into an
 * EvaluationParams object, converts it with the inherited fromAttachObject, and keeps only its
 * string form in params. joinTags flattens the tag list for that object. setParams writes params
 * directly, so whichever of setEvaluation and setParams runs last decides the params value.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

import java.util.List;

@CmdId(3002)
public class WorkSheetEvaluationAttachment extends YsfAttachmentBase {

    @JsonField("fromType")
    private String fromType;

    @JsonField("params")
    private String params;

    /**
     * Returns "" for null or empty input. Otherwise it returns the tags in order, joined by
     * commas; for example, ["fast", "polite"] gives "fast,polite".
     */
    public static String joinTags(List<String> tags) {
        if (tags != null && !tags.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String tag : tags) {
                // The comma test looks at the builder length, not the loop position, so empty
                // leading tags add no separator: ["", "a"] gives "a".
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(tag);
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    public String getFromType() {
        return fromType;
    }

    public String getParams() {
        return params;
    }

    public void setEvaluation(long id, int evaluationModel, int evaluationWay,
            int evaluationValue, List<String> tags, String content, int isSolved) {
        EvaluationParams ep = new EvaluationParams();
        ep.setId(id);
        ep.setEvaluationModel(evaluationModel);
        ep.setEvaluationWay(evaluationWay);
        ep.setEvaluationValue(evaluationValue);
        ep.setEvaluationTags(joinTags(tags));
        // A null comment is replaced with "", so the packed params always carry a content string.
        ep.setContent(content == null ? "" : content);
        ep.setIsSolved(isSolved);
        // Overwrites any earlier params; the EvaluationParams object itself is not kept.
        params = fromAttachObject(ep).toString();
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /**
     * A plain JSON model for the packed params, built fresh in each setEvaluation call.
     */
    public static final class EvaluationParams implements JsonModel {

        @JsonField("id")
        private long id;

        @JsonField("evaluationModel")
        private int evaluationModel;

        @JsonField("evaluationWay")
        private int evaluationWay;

        @JsonField("evaluationValue")
        private int evaluationValue;

        @JsonField("evaluationTags")
        private String evaluationTags;

        @JsonField("content")
        private String content;

        @JsonField("isSolved")
        private int isSolved;

        public String getContent() {
            return content;
        }

        public int getEvaluationModel() {
            return evaluationModel;
        }

        public String getEvaluationTags() {
            return evaluationTags;
        }

        public int getEvaluationValue() {
            return evaluationValue;
        }

        public int getEvaluationWay() {
            return evaluationWay;
        }

        public long getId() {
            return id;
        }

        public int getIsSolved() {
            return isSolved;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEvaluationModel(int evaluationModel) {
            this.evaluationModel = evaluationModel;
        }

        public void setEvaluationTags(String evaluationTags) {
            this.evaluationTags = evaluationTags;
        }

        public void setEvaluationValue(int evaluationValue) {
            this.evaluationValue = evaluationValue;
        }

        public void setEvaluationWay(int evaluationWay) {
            this.evaluationWay = evaluationWay;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsSolved(int isSolved) {
            this.isSolved = isSolved;
        }
    }
}
