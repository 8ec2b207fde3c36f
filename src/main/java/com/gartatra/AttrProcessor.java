/*
 * Collects the prefixed custom attributes of one inflated view into a name-to-value map, reading
 * values from one fixed namespace; one shared instance is created lazily on first request.
 */
package com.gartatra;

import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.HashMap;

public class AttrProcessor {

    private final String XML_NAME_SPACES = "http://com.loopeer.android.librarys/android";

    private final String XML_LOOPEER_PREFIX = "loopeer_";

    public static AttrProcessor mViewProcessor;

    /**
     * Creates the instance on the first call and returns that same one afterwards, with no
     * synchronization.
     */
    public static AttrProcessor getInstance() {
        if (mViewProcessor == null) {
            mViewProcessor = new AttrProcessor();
        }
        return mViewProcessor;
    }

    HashMap<String, String> loadFromAttributes(AttributeSet attrs) {
        HashMap<String, String> values = new HashMap<>();

        for (int i = 0, count = attrs.getAttributeCount(); i < count; i++) {
            String name = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(getNameSpace(), name);
            // An attribute is kept only if its name has the prefix and it has a non-empty value
            // under that namespace.
            if (isLoopeerAttr(name) && !TextUtils.isEmpty(value)) {
                values.put(name, value);
            }
        }
        return values;
    }

    private String getNameSpace() {
        return XML_NAME_SPACES;
    }

    private boolean isLoopeerAttr(String name) {
        return name != null && name.startsWith(XML_LOOPEER_PREFIX);
    }

}
