/*
 * A JsonModel whose fromJson binds the given JSON onto its annotated fields through
 * JsonFieldBinder.
 */
package com.qiyukf.unicorn.protocol.attach.model;

import com.qiyukf.JsonFieldBinder;
import com.qiyukf.JsonModel;

import org.json.JSONObject;

public class RobotEvaluationConfig implements JsonModel {

    public void fromJson(JSONObject json) {
        JsonFieldBinder.bindJson(this, json);
    }
}
