/*
 * Holds an optional string list and an enabled flag that is off by default.
 */
package com.qiyukf;

import java.util.ArrayList;
import java.util.List;

public class StringListConfig {
    private List<String> values;
    private boolean enabled = false;

    public List<String> getValues() {
        // When no list is set, each call returns a fresh empty list, so anything added to it is
        // not kept.
        if (null == values) {
            return new ArrayList<String>();
        }

        return values;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
