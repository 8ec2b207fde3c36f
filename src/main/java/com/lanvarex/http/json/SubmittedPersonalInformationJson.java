/*
 * Builds a SubmittedPersonalInformationModle from a form response: the match types the user can
 * pick, and a keyed tree of groups. Each group holds fields, each field holds settings, and each
 * setting holds selectable items. readJsonPersonalInformationModle handles the top level and
 * delegates downward through readEventTypeModel, readGroupModel, readFieldModel and
 * readSettingModel. The helpers throw instead of catching, so one malformed entry anywhere makes
 * the whole parse return null. One shared instance comes from instance(), and each parse
 * overwrites its status and message fields.
 */
package com.lanvarex.http.json;

import android.content.Context;
import android.util.Log;

import com.lanvarex.bean.SubmittedPersonalInformationModle;
import com.lanvarex.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubmittedPersonalInformationJson extends JsonPacket {

    /**
     * Created on the first instance() call; the context passed on later calls is ignored.
     */
    public static SubmittedPersonalInformationJson eventDetailJson;
    public int status;
    public String message;

    private SubmittedPersonalInformationJson(Context context) {
        super(context);

    }

    public static SubmittedPersonalInformationJson instance(Context context) {
        if (null == eventDetailJson) {
            eventDetailJson = new SubmittedPersonalInformationJson(context);
        }
        return eventDetailJson;
    }

    /**
     * Returns null for null or empty input, a status other than 1, or any exception; only a
     * successful parse returns the model created at the start. Status and message are set before
     * the status check, so they reflect a failed response too, but not text that fails to parse as
     * JSON.
     */
    public SubmittedPersonalInformationModle readJsonPersonalInformationModle(String willConver) {
        SubmittedPersonalInformationModle modle = new SubmittedPersonalInformationModle();
        if (null != willConver) {
            try {
                if (willConver.equals("")) {
                    return null;
                }
                // Logs the raw text, then the parsed object re-serialized, under two tags.
                Log.i("object_before", willConver);
                JSONObject infoObject = new JSONObject(willConver);
                Log.i("object_after", infoObject.toString());
                status = getInt("status", infoObject);
                message = getString("message", infoObject);
                if (status == 1) {
                    // org.json getString throws when "data" is absent, so such a response returns
                    // null from the catch. An empty "data" string skips both sections, and the
                    // model comes back with no match types or groups.
                    if (null != infoObject.getString("data") && !infoObject.getString("data").equals("")) {
                        JSONObject dataObject = infoObject.getJSONObject("data");
                        // A missing "event_match_type" key throws here, so in effect the match
                        // types must be present before the fields are read.
                        if (null != dataObject.getString("event_match_type")) {
                            JSONArray event_match_type = dataObject.getJSONArray("event_match_type");
                            List<SubmittedPersonalInformationModle.EventMatchType> eventMatchTypes = new ArrayList<>();
                            for (int i = 0; i < event_match_type.length(); i++) {
                                JSONObject match_typeObject = event_match_type.getJSONObject(i);
                                SubmittedPersonalInformationModle.EventMatchType eventMatchType = readEventTypeModel(match_typeObject);
                                eventMatchTypes.add(eventMatchType);
                            }
                            modle.setEvent_match_types(eventMatchTypes);
                            // the first match type is the default selection; -1 when there is none
                            if (eventMatchTypes.size() > 0) {
                                modle.setEvent_m_id(eventMatchTypes.get(0).getMatch_id());
                            } else{
                                modle.setEvent_m_id(-1);
                            }
                        }
                        // getJSONObject throws when "fields" is missing or not an object, which
                        // also ends in a null return.
                        if (null != dataObject.getJSONObject("fields")) {
                            JSONObject groupObjects = dataObject.getJSONObject("fields");
                            List<SubmittedPersonalInformationModle.Group> groups = new ArrayList<>();
                            // Groups keep the key iteration order; group_sort is stored on each
                            // group but not used to order this list.
                            Iterator iterator = groupObjects.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next().toString();
                                // Groups whose string form StringUtils reports as empty are
                                // skipped.
                                if (!StringUtils.isEmpty(groupObjects.getString(key))) {
                                    JSONObject groupObject = groupObjects.getJSONObject(key);
                                    SubmittedPersonalInformationModle.Group group = readGroupModel(groupObject);
                                    groups.add(group);
                                }
                            }
                            modle.setGroups(groups);
                        }
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The partly filled model is discarded along with the exception.
                return null;
            } finally {
                // Runs on every exit from the try, including the null returns inside it.
                System.gc();
            }
        } else {
            System.gc();
            return null;
        }

        return modle;
    }

    /**
     * Copies one match type's values one to one. The throwaway outer model exists only because
     * EventMatchType is an inner class, and "modle.new" needs an enclosing instance.
     */
    public SubmittedPersonalInformationModle.EventMatchType readEventTypeModel(JSONObject infoObject) throws Exception {
        SubmittedPersonalInformationModle modle = new SubmittedPersonalInformationModle();
        SubmittedPersonalInformationModle.EventMatchType eventMatchType = modle.new EventMatchType();
        int match_id = getInt("match_id", infoObject);
        String match_name = getString("match_name", infoObject);
        String start_time = getString("start_time", infoObject);
        String end_time = getString("end_time", infoObject);
        String price_in = getString("price_in", infoObject);
        String price_out = getString("price_out", infoObject);
        String address = getString("address", infoObject);
        String player_count = getString("player_count", infoObject);
        eventMatchType.setMatch_id(match_id);
        eventMatchType.setMatch_name(match_name);
        eventMatchType.setStart_time(start_time);
        eventMatchType.setEnd_time(end_time);
        eventMatchType.setPrice_in(price_in);
        eventMatchType.setPrice_out(price_out);
        eventMatchType.setAddress(address);
        eventMatchType.setPlayer_count(player_count);
        return eventMatchType;
    }

    /**
     * Reads the group's id, title and sort, then its keyed "field_list". getString throws if
     * field_list is missing, which propagates and voids the whole parse. Fields with an empty
     * string form are skipped, and their order follows key iteration, not field_sort.
     */
    public SubmittedPersonalInformationModle.Group readGroupModel(JSONObject infoObject) throws Exception {
        SubmittedPersonalInformationModle modle = new SubmittedPersonalInformationModle();
        SubmittedPersonalInformationModle.Group group = modle.new Group();
        int group_id = getInt("group_id", infoObject);
        String group_title = getString("group_title", infoObject);
        String group_sort = getString("group_sort", infoObject);
        group.setGroup_id(group_id);
        group.setGroup_title(group_title);
        group.setGroup_sort(group_sort);
        if (infoObject.getString("field_list") != null) {
            JSONObject fieldObjects = infoObject.getJSONObject("field_list");
            List<SubmittedPersonalInformationModle.Field> fields = new ArrayList<>();
            Iterator iterator = fieldObjects.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                if (!StringUtils.isEmpty(fieldObjects.getString(key))) {
                    JSONObject fieldObject = fieldObjects.getJSONObject(key);
                    SubmittedPersonalInformationModle.Field field = readFieldModel(fieldObject);
                    fields.add(field);
                }
            }
            group.setFields(fields);
        }
        return group;
    }

    /**
     * Copies a field's scalar values, then reads its keyed "setting_list" the same way
     * readGroupModel reads field_list; a missing setting_list throws.
     */
    public SubmittedPersonalInformationModle.Field readFieldModel(JSONObject infoObject) throws Exception {
        SubmittedPersonalInformationModle modle = new SubmittedPersonalInformationModle();
        SubmittedPersonalInformationModle.Field field = modle.new Field();
        int field_id = getInt("field_id", infoObject);
        String field_title = getString("field_title", infoObject);
        String field_alias = getString("field_alias", infoObject);
        String field_type = getString("field_type", infoObject);
        String field_sort = getString("field_sort", infoObject);
        String associate_field_alias = getString("associate_field_alias", infoObject);
        String field_cache_content = getString("field_cache_content", infoObject);
        field.setField_id(field_id);
        field.setField_title(field_title);
        field.setField_alias(field_alias);
        field.setField_type(field_type);
        field.setField_sort(field_sort);
        field.setAssociate_field_alias(associate_field_alias);
        field.setField_cache_content(field_cache_content);
        if (infoObject.getString("setting_list") != null) {
            JSONObject settingObjects = infoObject.getJSONObject("setting_list");
            List<SubmittedPersonalInformationModle.Setting> settings = new ArrayList<>();
            Iterator iterator = settingObjects.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                // Settings with an empty value are skipped, as groups and fields are.
                if (!StringUtils.isEmpty(settingObjects.getString(key))) {
                    JSONObject settingObject = settingObjects.getJSONObject(key);
                    SubmittedPersonalInformationModle.Setting setting = readSettingModel(settingObject);
                    settings.add(setting);
                }
            }
            field.setSettings(settings);
        }
        return field;
    }

    /**
     * Copies a setting's values; the JSON key "default" lands in default_value. Items are read
     * only when the "items" value is not empty per StringUtils, but a missing "items" key still
     * throws.
     */
    public SubmittedPersonalInformationModle.Setting readSettingModel(JSONObject infoObject) throws Exception {
        SubmittedPersonalInformationModle modle = new SubmittedPersonalInformationModle();
        SubmittedPersonalInformationModle.Setting setting = modle.new Setting();
        int setting_id = getInt("setting_id", infoObject);
        String associate_field_value = getString("associate_field_value", infoObject);
        String is_required = getString("is_required", infoObject);
        String default_value = getString("default", infoObject);
        String check_rule = getString("check_rule", infoObject);
        String is_displayed = getString("is_displayed", infoObject);
        setting.setSetting_id(setting_id);
        setting.setAssociate_field_value(associate_field_value);
        setting.setIs_required(is_required);
        setting.setDefault_value(default_value);
        setting.setCheck_rule(check_rule);
        setting.setIs_displayed(is_displayed);
        if (!StringUtils.isEmpty(infoObject.getString("items"))) {
            JSONArray itemsArray = infoObject.getJSONArray("items");
            List<SubmittedPersonalInformationModle.Item> items = new ArrayList<>();
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject itemsObject = itemsArray.getJSONObject(i);
                // Each Item is an inner-class instance, so a new outer model is made for each
                // entry.
                SubmittedPersonalInformationModle submittedPersonalInformationModle = new SubmittedPersonalInformationModle();
                SubmittedPersonalInformationModle.Item item = submittedPersonalInformationModle.new Item();
                // Read directly with org.json getInt and getString, so an item missing "key" or
                // "value" throws and voids the whole parse.
                int key = itemsObject.getInt("key");
                String value = itemsObject.getString("value");
                item.setKey(key);
                item.setValue(value);
                items.add(item);
            }
            setting.setItems(items);
        }
        return setting;
    }
}
