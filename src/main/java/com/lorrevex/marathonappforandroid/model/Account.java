/*
 * Holds a user's profile and training-plan state as strings, and lets callers test profile
 * completeness and open, close or time the training plan. openTraining and closeTraining both
 * change fields on this object and then call UserManager.refresh().
 */
package com.lorrevex.marathonappforandroid.model;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.ralmebex.model.BaseModel;
import com.lorrevex.marathonappforandroid.util.DurationFormatter;
import com.lorrevex.marathonappforandroid.util.UserManager;

public class Account extends BaseModel {
    public String username; // 用户名
    public String name;
    public String type; // 用户类型
    public String sex; // 性别
    public String status; // 用户状态
    public String mobile_phone; // 手机号
    public String height; // 身高
    public String weight; // 体重
    public String create_time; // 创建时间
    public String update_time; // 更新时间
    public String icon; // 用户头像
    public String nickname; // 用户昵称
    public String email; // 用户邮箱
    public String qq; // 用户qq号
    public String wechat; // 用户微信号
    public String weibo; // 用户微博号
    public String job; // 用户工作
    public String age; // 用户年龄
    public String bmi; // 用户bmi
    public String fat; // 用户脂肪含量
    public String birthday; // 用户出生日期
    public String open_id;
    public String password;
    public String icon_thumb; // 用户头像(缩略图)
    public String device_id;
    public String token;  // 用户的token
    public String level; // 训练计划ID
    public String level_date; // 训练计划的开启时间
    /**
     * Only the exact string "1" counts as closed; null or any other value reads as open in
     * isTrainingClosed.
     */
    public String close_training; // 训练计划是否被关闭，"1"为关闭

    //是否完善资料
    public boolean isInfoCompleted() {
        // TextUtils.isEmpty treats null and "" alike, so all three of sex, weight and height must
        // hold at least one character for this to return true.
        if (!TextUtils.isEmpty(sex) && !TextUtils.isEmpty(weight) && !TextUtils.isEmpty(height)) {
            return true;
        }
        return false;
    }

    // 训练从开启日期的次日开始
    public long getTrainingStartTime(){
        // Returns 0 when no plan date is set; otherwise the parsed date plus
        // DateUtils.DAY_IN_MILLIS, so a parsed value T gives T + 86400000.
        return TextUtils.isEmpty(level_date)
                ? 0
                : DurationFormatter.parseDate(level_date) + DateUtils.DAY_IN_MILLIS;
    }

    public void openTraining(String level){
        this.level = level;
        this.level_date = DurationFormatter.formatDate(System.currentTimeMillis());
        UserManager.refresh();
    }

    public void closeTraining(){
        // Clearing level_date makes getTrainingStartTime return 0 afterwards.
        this.level = null;
        this.level_date = null;
        this.close_training = "1";
        UserManager.refresh();
    }

    public boolean isTrainingClosed(){
        return "1".equals(close_training);
    }
}
