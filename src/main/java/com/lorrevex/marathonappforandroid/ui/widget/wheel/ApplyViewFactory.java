/*
 * Each create method apart from createMatchTypeView passes its new row through named, then fills
 * it from the field. A Handler, where the row's constructor takes one, goes there. Cached text is
 * read through cached, so a missing cache is an empty string before any parsing. Date and time
 * caches go through numbers, which yields three ints or null. On null the row keeps its own
 * defaults.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.model.SubmittedPersonalInformation;
import com.lorrevex.marathonappforandroid.ui.widget.scroll.ListUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the entry form's rows from the server's field definitions: each row gets the field's
 * alias and title, and shows the field's cached content (what the user entered before) where it
 * has one. Choices come from the field's settings, one list of item values a value of the field
 * it depends on ("default" when it depends on none).
 */
public class ApplyViewFactory {

    /**
     * Context of every row built, and the only state the factory keeps.
     */
    private final Activity activity;

    public ApplyViewFactory(Activity activity) {
        this.activity = activity;
    }

    /**
     * Generic so each create method gets its own row type back once the alias and title are set.
     */
    private <V extends ApplyNormalContentView> V named(V view, SubmittedPersonalInformation.Field field) {
        view.setFieldName(field.fieldAlias);
        view.setTitle(field.fieldTitle);
        return view;
    }

    /**
     * A null cache becomes "", so later splits and parsing never see null; "" splits into one
     * part, which numbers rejects.
     */
    private static String cached(SubmittedPersonalInformation.Field field) {
        return field.fieldCacheContent == null ? "" : field.fieldCacheContent;
    }

    /** The race's match types to choose from; the price of the shown one follows the country. */
    public ApplyDropDownTextView createMatchTypeView(List<SubmittedPersonalInformation.EventMatchType> matchTypes,
                                                     String country, Handler handler) {
        ApplyDropDownTextView view = new ApplyDropDownTextView(activity, handler);
        List<String> names = new ArrayList<>();
        // Keyed by match name in insertion order, each value the pair [priceIn, priceOut]; a
        // repeated name is listed twice but keeps only the last prices.
        Map<String, List<String>> prices = new LinkedHashMap<>();
        if (!ListUtils.isEmpty(matchTypes)) {
            for (SubmittedPersonalInformation.EventMatchType type : matchTypes) {
                names.add(type.matchName);
                List<String> price = new ArrayList<>();
                price.add(type.priceIn);
                price.add(type.priceOut);
                prices.put(type.matchName, price);
            }
        }
        view.setmDatas(names);
        view.setPrices(prices);
        view.setCountry(country);
        // The first match type is shown at the start; with none, the row starts empty.
        view.setContent(names.isEmpty() ? "" : names.get(0));
        return view;
    }

    public ApplyDropDownView createSelectView(SubmittedPersonalInformation.Field field, String associatedValue, Handler handler) {
        ApplyDropDownView view = named(new ApplyDropDownView(activity, handler), field);
        // One list of item values per associated value, in the server's order; settings with no
        // associated value share the "default" key, so a later one replaces an earlier one.
        Map<String, List<String>> choices = new LinkedHashMap<>();
        if (!ListUtils.isEmpty(field.settingList)) {
            for (SubmittedPersonalInformation.Setting setting : field.settingList) {
                List<String> values = new ArrayList<>();
                // A setting without items still gets its key, with an empty list.
                if (setting.items != null) {
                    for (SubmittedPersonalInformation.Item item : setting.items) {
                        values.add(item.value);
                    }
                }
                choices.put(TextUtils.isEmpty(setting.associateFieldValue) ? "default" : setting.associateFieldValue, values);
            }
        }
        view.setallDatas(choices);
        // An empty associated value picks the "default" choices, the same key used above.
        view.setAliasAndContent(TextUtils.isEmpty(associatedValue) ? "default" : associatedValue, cached(field));
        return view;
    }

    /** A text row; numbers only for a field whose rule is NUMERIC or MOBILE_PHONE in mainland China. */
    public ApplyInputView createInputView(SubmittedPersonalInformation.Field field, Handler handler, boolean focus,
                                          boolean isMainland) {
        ApplyInputView view = named(new ApplyInputView(activity, handler), field);
        // Only the first setting's check rule counts; with no settings there is no rule and
        // numbers-only stays off.
        String rule = ListUtils.isEmpty(field.settingList) ? null : field.settingList.get(0).checkRule;
        view.setEditTextNum(isMainland && ("NUMERIC".equals(rule) || "MOBILE_PHONE".equals(rule)));
        view.setEt_content(cached(field));
        if (focus) {
            view.requestInputFocus();
        }
        return view;
    }

    public ApplyProtocolView createProtocolView(SubmittedPersonalInformation.Field field) {
        ApplyProtocolView view = named(new ApplyProtocolView(activity), field);
        view.setDatas(field);
        return view;
    }

    /** The protocol to check, its page at the field's remarks; checked before when the cache says "true". */
    public ApplyBeiJingProtocolView createTitledProtocolView(SubmittedPersonalInformation.Field field) {
        ApplyBeiJingProtocolView view = named(new ApplyBeiJingProtocolView(activity), field);
        view.setData(field, field.remarks, cached(field));
        return view;
    }

    public ApplySexView createSexView(SubmittedPersonalInformation.Field field) {
        ApplySexView view = named(new ApplySexView(activity), field);
        // Only a cache of exactly "男" or "女" selects a row here; anything else, null included,
        // selects nothing.
        if ("男".equals(field.fieldCacheContent)) {
            view.selectMale();
        } else if ("女".equals(field.fieldCacheContent)) {
            view.selectFemale();
        }
        return view;
    }

    /** A date "yyyy-MM-dd"; another cache leaves the picker's first date. */
    public ApplyDateView createDateView(SubmittedPersonalInformation.Field field) {
        ApplyDateView view = named(new ApplyDateView(activity), field);
        // Three dash-separated integers go to setDate as year, month, day; a wrong part count or a
        // non-number gives null and no call.
        int[] parts = numbers(cached(field), "-");
        if (parts != null) {
            view.setDate(parts[0], parts[1], parts[2]);
        }
        return view;
    }

    /** A time "h:m:s"; another cache leaves 00:00:00. */
    public ApplyTimeView createTimeView(SubmittedPersonalInformation.Field field) {
        ApplyTimeView view = named(new ApplyTimeView(activity), field);
        // "7:05:30" gives {7, 5, 30}, since parseInt accepts leading zeros.
        int[] parts = numbers(cached(field), ":");
        if (parts != null) {
            view.setTime(parts[0], parts[1], parts[2]);
        }
        return view;
    }

    private static int[] numbers(String text, String separator) {
        // split takes a regex, which is literal for "-" and ":"; trailing empty parts are dropped,
        // so "1-2-" has two parts and is rejected.
        String[] parts = text.split(separator);
        if (parts.length != 3) {
            return null;
        }
        try {
            return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public ApplySwitchView createSwitchView(SubmittedPersonalInformation.Field field, Handler handler) {
        ApplySwitchView view = named(new ApplySwitchView(activity, handler), field);
        view.setAlias(field.fieldAlias);
        view.setStatus(cached(field));
        return view;
    }

    /** A "province-city" cache is the row's first choice. */
    public ApplyCityView createCityView(SubmittedPersonalInformation.Field field, Handler handler) {
        ApplyCityView view = named(new ApplyCityView(activity), field);
        // Limit 2 splits at the first dash only: "A-B-C" gives province "A" and city "B-C", and
        // with no dash the city is "". An empty cache or one starting with a dash sets nothing.
        String[] parts = cached(field).split("-", 2);
        if (!TextUtils.isEmpty(parts[0])) {
            view.setSelection(parts[0], parts.length > 1 ? parts[1] : "");
        }
        return view;
    }

    public ApplyPlayerType createPlayerTypeView(SubmittedPersonalInformation.Field field, Handler handler) {
        ApplyPlayerType view = named(new ApplyPlayerType(activity, handler), field);
        view.setAlias(field.fieldAlias);
        // Items come only from the first setting; with none the row gets no data.
        if (!ListUtils.isEmpty(field.settingList) && field.settingList.get(0).items != null) {
            view.setDatas(field.settingList.get(0).items);
        }
        return view;
    }

    /** The title opens the field's remarks. */
    public ApplyDescriptionView createDescriptionView(SubmittedPersonalInformation.Field field) {
        ApplyDescriptionView view = named(new ApplyDescriptionView(activity), field);
        view.setDatas(field.remarks);
        return view;
    }

    /** The boxes of the first setting, field.column a row. */
    public ApplyCheckBoxView createCheckboxView(SubmittedPersonalInformation.Field field) {
        ApplyCheckBoxView view = named(new ApplyCheckBoxView(activity), field);
        if (!ListUtils.isEmpty(field.settingList)) {
            // Without settings no boxes are bound at all.
            view.bindSetting(field.column, field.fieldTitle, field.settingList.get(0), cached(field), field.remarks);
        }
        return view;
    }
}
