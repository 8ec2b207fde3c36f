/*
 * Fills a bean's fields from a JSONObject by reflection. bindJson reads each field that carries a
 * JsonField annotation, uses the annotation value as the JSON key and converts by the field's
 * declared type. JsonModel fields and list elements recurse back into bindJson, while parseList,
 * getFirstTypeArgument and optValue handle generic List fields, nested lists included.
 */
package com.qiyukf;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonFieldBinder {

    /**
     * 根据 JSONObject 初始化 bean 对象的字段值
     *
     * @param bean   bean 对象
     * @param object JSONObject 对象
     */
    public static void bindJson(Object bean, JSONObject object) {
        // A null object leaves the bean untouched.
        if (object == null) {
            return;
        }
        // getDeclaredFields covers only fields declared on the bean's own class, so annotated
        // fields inherited from a superclass are not filled.
        Field[] fields = bean.getClass().getDeclaredFields();
        for (Field field : fields) {
            JsonField ja = field.getAnnotation(JsonField.class);
            if (ja == null) {
                continue;
            }

            try {
                Class<?> type = field.getType();
                String key = ja.value();
                field.setAccessible(true);
                if (type == String.class) {
                    field.set(bean, JsonUtil.getString(object, key));
                } else if (type == int.class) {
                    field.setInt(bean, JsonUtil.getInt(object, key));
                } else if (type == Integer.class) {
                    field.set(bean, JsonUtil.getInt(object, key));
                } else if (type == long.class) {
                    field.setLong(bean, JsonUtil.getLong(object, key));
                } else if (type == Long.class) {
                    field.set(bean, JsonUtil.getLong(object, key));
                } else if (type == float.class) {
                    // Float fields are read as double and narrowed, so precision beyond float is
                    // lost.
                    field.setFloat(bean, (float) JsonUtil.getDouble(object, key));
                } else if (type == Float.class) {
                    field.set(bean, (float) JsonUtil.getDouble(object, key));
                } else if (type == double.class) {
                    field.setDouble(bean, JsonUtil.getDouble(object, key));
                } else if (type == Double.class) {
                    field.set(bean, JsonUtil.getDouble(object, key));
                } else if (type == boolean.class) {
                    // Booleans are parsed from the string form: only "true" in any case gives
                    // true, and a null string gives false.
                    field.setBoolean(bean, Boolean.valueOf(JsonUtil.getString(object, key)));
                } else if (type == Boolean.class) {
                    field.set(bean, Boolean.valueOf(JsonUtil.getString(object, key)));
                } else if (type == JSONObject.class) {
                    field.set(bean, JsonUtil.getJSONObject(object, key));
                } else if (type == JSONArray.class) {
                    field.set(bean, JsonUtil.getJSONArray(object, key));
                } else if (type == Object.class) {
                    // An Object field gets the raw value opt returns, or null when the key is
                    // missing.
                    field.set(bean, object.opt(key));
                } else if (JsonModel.class.isAssignableFrom(type)) {
                    JSONObject jsonObject = JsonUtil.getJSONObject(object, key);
                    // With no nested object under the key, the field keeps its current value.
                    if (jsonObject == null) {
                        continue;
                    }
                    // The nested type needs an accessible no-argument constructor; otherwise the
                    // exception is logged and the field is skipped.
                    JsonModel jm = (JsonModel) type.newInstance();
                    bindJson(jm, jsonObject);
                    field.set(bean, jm);
                } else if (List.class.isAssignableFrom(type)) {
                    JSONArray array = JsonUtil.getJSONArray(object, key);
                    // A list may also arrive as a string holding JSON array text, which is parsed
                    // here.
                    if (array == null) {
                        String json = JsonUtil.getString(object, key);
                        if (!TextUtils.isEmpty(json)) {
                            array = JsonUtil.parseArray(json);
                        }
                    }

                    // The element type comes from the field's generic type, e.g. String for
                    // List<String>; a raw List yields null, which parseList turns into an empty
                    // list.
                    field.set(bean, parseList(array, getFirstTypeArgument(field.getGenericType())));
                }

            } catch (Exception e) {
                SdkLog.error("attachparser","is exception"+e);
            }
        }
    }

    /**
     * 根据 JSONArray 获取实体类 List
     *
     * @param array          JSONArray 对象
     * @param classArguments 类型: Class or ParameterizedType
     * @return 实体类 List 集合
     */
    private static List<Object> parseList(JSONArray array, Type classArguments) {
        // Always returns a new list, never null, even for a null or empty array.
        List<Object> obj = new ArrayList<>();
        if (array == null || array.length() == 0) {
            return obj;
        }
        if (classArguments instanceof Class) {
            // List<String>,List<Integer>,List<SomeBean> 等
            Class<?> actualType = (Class<?>) classArguments;
            for (int i = 0; i < array.length(); i++) {
                // An element that cannot be converted is stored as null, which keeps the indices
                // aligned with the array.
                obj.add(optValue(array, i, actualType));
            }
        } else if (classArguments instanceof ParameterizedType) {
            // List<List<String>>,List<List<SomeBean>>
            ParameterizedType type1 = (ParameterizedType) classArguments;
            if (type1.getRawType() instanceof Class) {
                if (List.class.isAssignableFrom((Class<?>) type1.getRawType())) {
                    for (int i = 0; i < array.length(); i++) {
                        // For List<List<String>> each element is read as an inner array and parsed
                        // with String; an element that is not an array becomes an empty inner
                        // list.
                        obj.add(parseList(array.optJSONArray(i), getFirstTypeArgument(type1)));
                    }
                }
            }
        }
        // Element types that are neither a Class nor a parameterized List, such as a Map type or a
        // wildcard, give an empty list.
        return obj;
    }

    /**
     * 获取第一个泛型参数类型。
     *
     * @return 第一个泛型参数类型，没有则返回 null。
     */
    private static Type getFirstTypeArgument(Type type) {
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            if (types != null && types.length > 0) {
                return types[0];
            }
        }
        return null;
    }

    /**
     * 根据 clz 从 array 中返回相对应的值
     */
    private static Object optValue(JSONArray array, int index, Class<?> clz) {
        // A model element that is not a JSON object, or whose instantiation fails, falls through
        // to null.
        if (JsonModel.class.isAssignableFrom(clz)) {
            JSONObject jsonObject = array.optJSONObject(index);
            if (jsonObject != null) {
                try {
                    JsonModel jm = (JsonModel) clz.newInstance();
                    bindJson(jm, jsonObject);
                    return jm;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (clz == String.class) {
            // The opt getters fall back for a missing or mismatched entry: "" for strings, 0 for
            // int and long, NaN for float and double, false for booleans.
            return array.optString(index);
        } else if (clz == Integer.class || clz == int.class) {
            return array.optInt(index);
        } else if (clz == Long.class || clz == long.class) {
            return array.optLong(index);
        } else if (clz == Float.class || clz == float.class) {
            return (float) array.optDouble(index);
        } else if (clz == Double.class || clz == double.class) {
            return array.optDouble(index);
        } else if (clz == Boolean.class || clz == boolean.class) {
            return array.optBoolean(index);
        } else if (clz == JSONObject.class) {
            return array.optJSONObject(index);
        } else if (clz == JSONArray.class) {
            return array.optJSONArray(index);
        } else if (clz == Object.class) {
            return array.opt(index);
        }

        return null;
    }
}
