package com.lorrevex.marathonappforandroid.model;

import com.ralmebex.model.BaseModel;

/**
 * One race result as the score list shows it: the race, the match type, the runner (name, sex
 * 1 male or 2 female, bib number) and the time.
 */
public class ResultDetailModle extends BaseModel {

    public String id;
    private String event_name;
    private String match_name;
    private String username;
    private String sex;
    private String num;
    private String result;

    public String getEvent_name() {
        return event_name;
    }

    public String getMatch_name() {
        return match_name;
    }

    public String getUsername() {
        return username;
    }

    public String getSex() {
        return sex;
    }

    public String getNum() {
        return num;
    }

    public String getResult() {
        return result;
    }
}
