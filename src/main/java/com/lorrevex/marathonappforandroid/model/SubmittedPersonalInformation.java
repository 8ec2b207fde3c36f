/*
 * Gson model of a form description plus a list of match options. Data nests from fieldsList to
 * rows of Field, from each Field to its Setting entries, and from each Setting to its Item
 * key/value choices. The FIELD_ALIAS_* constants give names to the text a Field's fieldAlias can
 * hold. Every leaf value, counts, flags and sort orders included, stays a string, and nothing here
 * parses or validates it.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

import java.util.List;

public class SubmittedPersonalInformation extends BaseModel {
    /**
     * Each constant equals a possible Field.fieldAlias value, so lookups compare fieldAlias with
     * these constants instead of writing the raw text in many places.
     */
    public static final String FIELD_ALIAS_PLAYER_TYPE = "player_type";
    public static final String FIELD_ALIAS_CREDENTIALS_TYPE = "credentials_type";
    public static final String FIELD_ALIAS_ENGLISH_NAME = "english_name";
    public static final String FIELD_ALIAS_ENGLISH_FIRST_NAME = "english_first_name";
    public static final String FIELD_ALIAS_SEX = "sex";
    public static final String FIELD_ALIAS_BIRTHDAY = "birthday";
    public static final String FIELD_ALIAS_COUNTRY = "country";
    public static final String FIELD_ALIAS_ADDRESS = "address";
    public static final String FIELD_ALIAS_PHONE = "phone";
    public static final String FIELD_ALIAS_EMERGENCY_PHONE = "emergency_phone";
    public static final String FIELD_ALIAS_HISTORY_EVENT_SWITCH = "history_event_switch";
    public static final String FIELD_ALIAS_HISTORY_EVENT_NAME = "history_event_name";
    public static final String FIELD_ALIAS_HISTORY_EVENT_GRADE = "history_event_grade";
    public static final String FIELD_ALIAS_EDUCATION_STATUS = "education_status";
    public static final String FIELD_ALIAS_SCHOOL = "school";
    public static final String FIELD_ALIAS_JOB = "job";
    public static final String FIELD_ALIAS_INCOME = "income";
    public static final String FIELD_ALIAS_BLOOD_TYPE = "blood_type";
    public static final String FIELD_ALIAS_CLOTHES_SIZE = "clothes_size";
    public static final String FIELD_ALIAS_PROTOCOL = "protocol";
    public static final String FIELD_ALIAS_EMAIL = "email";
    public static final String FIELD_ALIAS_EMERGENCY = "emergency";
    public static final String FIELD_ALIAS_NAME = "name";
    public static final String FIELD_ALIAS_ID_CARD_NUM = "id_card_num";
    public static final String FIELD_ALIAS_LIVE_ADDRESS = "live_address";
    public static final String FIELD_ALIAS_POST_CODE = "post_code";
    public static final String FIELD_ALIAS_PHONE_2 = "phone_2";
    public static final String FIELD_ALIAS_EMAIL_2 = "email_2";
    /**
     * Two-level list: the outer list holds groups and each inner list holds Field entries in JSON
     * order. Gson leaves it null when the "fields" key is absent, so check for null before
     * iterating.
     */
    @SerializedName("fields")
    public List<List<Field>> fieldsList;
    /**
     * Null when event_match_type is missing; an empty JSON array gives an empty list instead.
     */
    @SerializedName("event_match_type")
    public List<EventMatchType> eventMatchTypeList;


    /**
     * One field definition. fieldSort, selectedNum and column hold numbers as text, so sorting by
     * fieldSort compares strings unless the caller parses them first: "10" sorts before "9" as
     * text.
     */
    public static class Field {
        @SerializedName("field_alias")
        public String fieldAlias;
        @SerializedName("field_title")
        public String fieldTitle;
        @SerializedName("selected_num")
        public String selectedNum;
        @SerializedName("associate_field_alias")
        public String associateFieldAlias;
        @SerializedName("field_sort")
        public String fieldSort;
        @SerializedName("remarks")
        public String remarks;
        @SerializedName("field_type")
        public String fieldType;
        @SerializedName("field_id")
        public String fieldId;
        @SerializedName("column")
        public String column;
        @SerializedName("field_cache_content")
        public String fieldCacheContent;
        @SerializedName("setting_list")
        public List<Setting> settingList;
    }

    public static class Setting {
        @SerializedName("associate_field_value")
        public String associateFieldValue;
        @SerializedName("check_rule")
        public String checkRule;
        /**
         * "default" is a Java keyword, so the annotation maps that JSON key onto defaultValue.
         */
        @SerializedName("default")
        public String defaultValue;
        /**
         * isRequired and isDisplayed are strings, not booleans, so checks must compare the text
         * Gson read rather than test a flag.
         */
        @SerializedName("is_required")
        public String isRequired;
        @SerializedName("setting_id")
        public String settingId;
        @SerializedName("is_displayed")
        public String isDisplayed;
        /**
         * Selectable choices for this setting; null when the items key is absent.
         */
        @SerializedName("items")
        public List<Item> items;
    }

    public static class Item {
        @SerializedName("key")
        public String key;
        @SerializedName("value")
        public String value;
    }

    /**
     * One match option. Prices, player count and times are strings, so any arithmetic or time
     * comparison needs parsing first.
     */
    public static class EventMatchType {
        @SerializedName("match_id")
        public String matchId;
        @SerializedName("match_name")
        public String matchName;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("end_time")
        public String endTime;
        @SerializedName("player_count")
        public String playerCount;
        @SerializedName("price_in")
        public String priceIn;
        @SerializedName("price_out")
        public String priceOut;
        @SerializedName("address")
        public String address;
    }
}
