/*
 * Outcome of one ping: success flag, cost and error text, with a one-line toString using the
 * default locale.
 */
package net.jalvitra;

import java.util.Locale;

public class PingResult {
    public boolean success;
    public long cost;
    public String errorMessage = "";

    @Override
    public String toString() {
        // 格式化输出ping的结果
        return String.format(Locale.getDefault(), "success=%b  cost=%d  errmsg=%s", success, cost, errorMessage);
    }
}
