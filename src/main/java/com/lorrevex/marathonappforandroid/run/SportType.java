/*
 * Describes the selectable sport types, identified by the string codes "0" to "3". The user's
 * choice is kept in AppPreferences under "sport_type_selected", defaulting to road running. Static
 * helpers map a code to icons, string resources, a GPS requirement and the activity to launch.
 * getByType builds display objects only for road and indoor, so getAll lists those two with the
 * stored selection marked. getSelected replaces any other stored code with road and saves it.
 */
package com.lorrevex.marathonappforandroid.run;

import android.content.Context;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.view.activity.NewSportActivity;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

public class SportType {
    public final static String TYPE_RUN_ROAD = "0";
    public final static String TYPE_RUN_INDOOR = "1";
    public final static String TYPE_RUN_TRAIL = "2";
    public final static String TYPE_CYCLING = "3";
    /**
     * 所有类型
     */
    public final static String[] allTypes = {TYPE_RUN_ROAD, TYPE_RUN_INDOOR, TYPE_RUN_TRAIL, TYPE_CYCLING};

    public int iconResId;
    public String name;
    public String type;
    /**
     * Set by getAll from the stored selection; setSelected(boolean) changes only this object and
     * does not persist anything.
     */
    public boolean selected;

    public SportType(String type, String name, int iconResId) {
        this.name = name;
        this.type = type;
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * type 对应的图标
     */
    public static int getListIconRes(String type) {
        // Trail gets its own icon; empty, cycling and unknown codes all get the road icon.
        if (TextUtils.isEmpty(type)) return R.drawable.ic_run_type_road;
        switch (type) {
            case TYPE_RUN_ROAD:
                return R.drawable.ic_run_type_road;
            case TYPE_RUN_INDOOR:
                return R.drawable.ic_run_type_indoor;
            case TYPE_RUN_TRAIL:
                return R.drawable.ic_run_type_trail;
        }

        return R.drawable.ic_run_type_road;
    }

    /**
     * Trail, empty and unknown codes all fall back to the road name.
     */
    public static int getTypeNameRes(String type) {
        if (TextUtils.isEmpty(type)) return R.string.run_prepare_road;
        switch (type) {
            case TYPE_RUN_ROAD:
                return R.string.run_prepare_road;
            case TYPE_RUN_INDOOR:
                return R.string.run_prepare_indoor;
            case TYPE_CYCLING:
                return R.string.run_prepare_cycling;
        }

        return R.string.run_prepare_road;
    }


    /**
     * True for road, trail, cycling and any other non-empty code; false for indoor and for null or
     * empty.
     */
    public static boolean needsGps(String type) {
        return !TextUtils.isEmpty(type) && !TYPE_RUN_INDOOR.equals(type);
    }

    /**
     * Unlike the int overload, this maps trail to the road name, and empty or unknown codes also
     * yield the road name.
     */
    public static String nameResIdByType(Context context, String type) {
        if (TextUtils.isEmpty(type)) return context.getString(R.string.run_prepare_road);

        switch (type) {
            case TYPE_RUN_ROAD:
            case TYPE_RUN_TRAIL:
                return context.getString(R.string.run_prepare_road);
            case TYPE_RUN_INDOOR:
                return context.getString(R.string.run_prepare_indoor);
            case TYPE_CYCLING:
                return context.getString(R.string.run_prepare_cycling);
        }

        return context.getString(R.string.run_prepare_road);
    }

    /**
     * Returns 0 rather than a resource for empty or unrecognized codes, so callers must check the
     * result before using it.
     */
    public static int nameResIdByType(String type) {
        if (TextUtils.isEmpty(type)) return 0;

        switch (type) {
            case TYPE_RUN_ROAD:
                return R.string.run_prepare_road;
            case TYPE_RUN_INDOOR:
                return R.string.run_prepare_indoor;
            case TYPE_RUN_TRAIL:
                return R.string.run_prepare_trail;
            case TYPE_CYCLING:
                return R.string.run_prepare_cycling;
        }

        return 0;
    }


    // MARK: static method

    public static SportType getSelected(Context context) {
        // Example: a stored "3" (cycling) has no SportType, so road is returned and written back
        // as the new selection.
        SportType type = getByType(context, getSelectedType(context));
        if (type == null) {
            // 如果默认不存在 就使用户外跑
            type = getByType(context, TYPE_RUN_ROAD);
            setSelected(context, type);
        }

        return type;
    }

    public static Class getSelectedTypeActivity(Context context) {
        return getSelectedTypeActivity(getSelectedType(context));
    }

    /**
     * The type argument is ignored.
     */
    public static Class getSelectedTypeActivity(String type) {
        // 目前所有运动都使用 NewSportActivity
        return NewSportActivity.class;
    }

    /**
     * Only road and indoor produce an object, both using the road icon; every other code gives
     * null.
     */
    public static SportType getByType(Context context, String type) {
        switch (type) {
            case TYPE_RUN_ROAD:
                return new SportType(TYPE_RUN_ROAD, context.getString(R.string.run_prepare_road), R.drawable.ic_sport_type_run_road);
            case TYPE_RUN_INDOOR:
                return new SportType(TYPE_RUN_INDOOR, context.getString(R.string.run_prepare_indoor), R.drawable.ic_sport_type_run_road);

        }

        return null;
    }

    /**
     * 获取所有运动类型
     */
    public static List<SportType> getAll(Context context) {
        // Read once before the loop so every entry is compared with the same selection.
        SportType selType = SportType.getSelected(context);
        List<SportType> arr = new ArrayList<>();
        for (int i = 0; i < allTypes.length; i++) {
            SportType type = SportType.getByType(context, allTypes[i]);
            if (type != null) {
                type.setSelected(selType.getType().equals(type.getType()));
                arr.add(type);
            }            
        }

        return arr;
    }

    public static String getSelectedType(Context context) {
        // A new AppPreferences is created on each call; reads and writes go through the same key.
        return new AppPreferences(context).getString("sport_type_selected", TYPE_RUN_ROAD);
    }

    public static void setSelected(Context context, String type) {
        new AppPreferences(context).put("sport_type_selected", type);
    }

    public static void setSelected(Context context, SportType type) {
        SportType.setSelected(context, type.getType());
    }
}
