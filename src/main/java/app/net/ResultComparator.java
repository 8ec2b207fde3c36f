/*
 * Orders g_2 results by the mode in calcThread.b, read on every call, so changing that mode
 * changes later sorts; arguments that are not g_2 cause a ClassCastException.
 */
package app.net;

import com.netease.LSMediaCapture.http.SpeedCalcThread;
import com.netease.LSMediaCapture.http.SpeedCalcThread.g_2;

import java.util.Comparator;

public class ResultComparator implements Comparator {
    public final SpeedCalcThread calcThread;

    public ResultComparator(SpeedCalcThread calcThread) {
        this.calcThread = calcThread;
    }

    @Override
    public int compare(Object l, Object r) {
        int ret = 0;
        g_2 lc = (g_2)l;
        g_2 rc = (g_2)r;
        // 按排序方式的序号比较
        switch (calcThread.b.ordinal()) {
            // Ordinal 0: ascending d_4, ties broken by ascending c.
            case 0:
                ret = Float.compare(lc.d_4, rc.d_4);
                if(0 != ret){
                    return ret;
                }
                ret = Float.compare(lc.c, rc.c);
                break;
            case 1:
                ret = Float.compare(lc.e, rc.e);
                break;
            // Ordinal 2 compares right to left, so larger h sorts first.
            case 2:
                ret = Float.compare(rc.h, lc.h);
                break;
            // Other ordinals make every pair equal.
            default:
                break;
        }

        return ret;
    }
}
