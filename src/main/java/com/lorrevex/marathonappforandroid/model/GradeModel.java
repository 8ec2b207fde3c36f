package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

import java.util.List;

/**
 * 用户等级：训练积分、赛事积分、各等级（当前等级 status 为 1）、距下一等级的积分与本级已得积分、等级奖励
 */
public class GradeModel extends BaseModel {
    public long score;
    @SerializedName("event_score")
    public long eventScore;
    public long disparity;
    public long surplus;
    @SerializedName("grade_list")
    public List<Grade> gradeList;
    @SerializedName("award_list")
    public List<Award> awardList;

    /** The user's grade: the first of gradeList with status 1, 0 when none is. */
    public int getGrade() {
        if (gradeList != null) {
            for (Grade g : gradeList) {
                if (g.status == 1) {
                    return g.grade;
                }
            }
        }
        return 0;
    }

    public long getScore() {
        return score;
    }

    public long getEventScore() {
        return eventScore;
    }

    public static class Grade extends BaseModel {
        public int grade;
        public String name;
        public int status;
        /** The points the grade needs, and how many of them must be race points. */
        public long score;
        @SerializedName("event_score")
        public long eventScore;
    }

    public static class Award extends BaseModel {
        public String name;
        public String img;
        public int status;
    }
}
