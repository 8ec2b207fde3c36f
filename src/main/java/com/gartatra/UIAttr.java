/*
 * Declares the attribute names that each helper type accepts and lists them by reflection.
 */
package com.gartatra;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class UIAttr {

    public static List<String> getFieldNames(Class<?> clazz) {
        List<String> attrNames = new ArrayList<>();
        // Only String-typed fields are taken. Interface fields are static, so Field.get ignores
        // its argument and returns the constant; for example, RefreshAttr yields one name.
        for (Field field : clazz.getDeclaredFields()) {
            if (field.getType() == String.class) {
                try {
                    attrNames.add((String) field.get(field.getName()));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return attrNames;
    }

    public interface LoaderAttr {
        public static final String LOOPEER_EMPTY = "loopeer_empty";
        public static final String LOOPEER_ERROR = "loopeer_error";
        public static final String LOOPEER_PROGRESS = "loopeer_progress";
    }

    public interface RefreshAttr {
        public static final String LOOPEER_REFRESH = "loopeer_refresh";
    }

}
