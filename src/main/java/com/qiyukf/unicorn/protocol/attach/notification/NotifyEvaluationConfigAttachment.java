/*
 * Holds a command-11060 attachment whose evaluation settings arrive as JSON text embedded in
 * string fields. After decoding, afterParse turns the "evaluation" and "robotEvaluation" strings
 * into typed config objects. It injects the shared defaultSatisfied value into each one first.
 * Callers should read the configs only once afterParse has run; until then the getters return
 * null.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.text.TextUtils;

import com.qiyukf.JsonField;
import com.qiyukf.JsonUtil;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig;
import com.qiyukf.unicorn.protocol.attach.model.RobotEvaluationConfig;

import org.json.JSONException;
import org.json.JSONObject;

@CmdId(11060)
public class NotifyEvaluationConfigAttachment extends YsfAttachmentBase {

    @JsonField("evaluation_enable")
    private String evaluation_enable;

    @JsonField("evaluation")
    private String evaluation;

    @JsonField("defaultSatisfied")
    private String defaultSatisfied;

    @JsonField("sessionid")
    private String sessionId;

    @JsonField("evaluationCloseInfo")
    private String evaluationCloseInfo;

    @JsonField("robotEvaluation")
    private String robotEvaluation;

    @JsonField("robotSessionId")
    private String robotSessionId;

    @JsonField("robotInQueue")
    private String robotInQueue;

    private EvaluationConfig evaluationConfig;
    private RobotEvaluationConfig robotEvaluationConfig;

    public EvaluationConfig getEvaluationConfig() {
        return evaluationConfig;
    }

    public RobotEvaluationConfig getRobotEvaluationConfig() {
        return robotEvaluationConfig;
    }

    /**
     * The two blocks are independent, so either config, both or neither may end up set. For
     * example, an empty robotEvaluation leaves robotEvaluationConfig null even when
     * evaluationConfig is built.
     */
    @Override
    public void afterParse(JSONObject jObject) {
        if (!TextUtils.isEmpty(evaluation)) {
            evaluationConfig = new EvaluationConfig();
            // When the text cannot be turned into a JSON object, the null result is replaced by an
            // empty object. The config is then still built, from defaultSatisfied alone.
            JSONObject evaluationObj = JsonUtil.toJsonObject(evaluation);
            if (evaluationObj == null) {
                evaluationObj = new JSONObject();
            }
            try {
                // Copies the top-level defaultSatisfied value into the nested object so the config
                // can read it under the same key. With org.json, putting a null value removes the
                // key instead, and a JSONException is silently skipped.
                evaluationObj.put("defaultSatisfied", defaultSatisfied);
            } catch (JSONException ignore) {
            }
            evaluationConfig.fromJson(evaluationObj);
        }

        // Mirrors the block above for the robot settings, reusing the same defaultSatisfied value.
        if (!TextUtils.isEmpty(robotEvaluation)) {
            robotEvaluationConfig = new RobotEvaluationConfig();
            JSONObject robotEvaluationObj = JsonUtil.toJsonObject(robotEvaluation);
            if (robotEvaluationObj == null) {
                robotEvaluationObj = new JSONObject();
            }
            try {
                robotEvaluationObj.put("defaultSatisfied", defaultSatisfied);
            } catch (JSONException ignore) {
            }
            robotEvaluationConfig.fromJson(robotEvaluationObj);
        }
    }
}
