/*
 * Parses a semicolon-separated payment result string made of key={value} parts into resultStatus,
 * memo and result; toString rebuilds the same layout from those fields.
 */
package com.lorrevex.marathonappforandroid.model.pay;

import android.text.TextUtils;

import com.ralmebex.model.BaseModel;

public class PayResult extends BaseModel {

    public String resultStatus;
    public String memo;
    public String result;

    /**
     * A null or empty raw string leaves all three fields null.
     */
    public PayResult(String rawResult) {
        if (!TextUtils.isEmpty(rawResult)) {
            for (String part : rawResult.split(";")) {
                if (part.startsWith("resultStatus")) {
                    resultStatus = getValue(part, "resultStatus");
                }
                if (part.startsWith("result")) {
                    result = getValue(part, "result");
                }
                if (part.startsWith("memo")) {
                    memo = getValue(part, "memo");
                }
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    /**
     * Returns the text after "key={" up to the part's last closing brace; for "memo={ok}" the
     * prefix is 6 characters long, so start is 6, the brace sits at 8, and the result is "ok".
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix) + prefix.length();
        return content.substring(start, content.lastIndexOf("}"));
    }
}
