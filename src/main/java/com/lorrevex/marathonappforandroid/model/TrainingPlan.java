/*
 * The open_training JSON key fills level, while planCont has no annotation and maps by its own
 * field name.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

public class TrainingPlan extends BaseModel {


    @SerializedName("open_training")
    public String level;

    public String planCont;

}
