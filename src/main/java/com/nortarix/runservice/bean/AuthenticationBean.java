/*
 * Stores a result string, a token, two upload URLs, an int upload flag and a nested
 * TrackConfigBean with a radius, all under snake_case names. Both classes implement Serializable,
 * so any field type added here must be serializable too.
 */
package com.nortarix.runservice.bean;

import java.io.Serializable;

public class AuthenticationBean implements Serializable {

    private String authentication_result;
    private String user_token;
    private String record_upload_url;
    private String diagnosis_upload_url;
    /**
     * An int rather than a boolean. The code here gives no meaning to particular values, and it
     * stays 0 until set.
     */
    private int need_upload_record;
    private TrackConfigBean track_config;

    public String getAuthentication_result() {
        return authentication_result;
    }

    public void setAuthentication_result(String authentication_result) {
        this.authentication_result = authentication_result;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getRecord_upload_url() {
        return record_upload_url;
    }

    public void setRecord_upload_url(String record_upload_url) {
        this.record_upload_url = record_upload_url;
    }

    public String getDiagnosis_upload_url() {
        return diagnosis_upload_url;
    }

    public void setDiagnosis_upload_url(String diagnosis_upload_url) {
        this.diagnosis_upload_url = diagnosis_upload_url;
    }

    public int getNeed_upload_record() {
        return need_upload_record;
    }

    public void setNeed_upload_record(int need_upload_record) {
        this.need_upload_record = need_upload_record;
    }

    public TrackConfigBean getTrack_config() {
        return track_config;
    }

    public void setTrack_config(TrackConfigBean track_config) {
        this.track_config = track_config;
    }

    /**
     * Static nested, so it can be created and serialized without an outer AuthenticationBean. The
     * radius is a String, so any numeric use needs parsing by the caller, and a null or
     * non-numeric value must be handled there.
     */
    public static class TrackConfigBean implements Serializable{

        private String radius;

        public String getRadius() {
            return radius;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }
    }
}
