/*
 * Turns a list of speed-test results into one upload report and posts it to the reporter's
 * speedTestUrl. postLog retries speedTestBackupUrl once if that request throws. The response
 * content is ignored; a non-null response is only logged.
 */
package app.effect;

import com.netease.LSMediaCapture.http.SpeedCalcThread;
import com.netease.LSMediaCapture.lsLogUtil;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadStatsTask implements Runnable {
    public final StatsReporter reporter;
    public final List speedResults;
    public UploadStatsTask(StatsReporter reporter, List speedResults) {
        this.reporter = reporter;
        this.speedResults = speedResults;
    }

    @Override
    public void run() {
        JSONObject body = new JSONObject();
        try {
            body.put("test_type", "upload");
            JSONArray real_ipurl_list = new JSONArray();
            Iterator it = this.speedResults.iterator();
            while (it.hasNext()) {
                // Every element must be a SpeedCalcThread.g_2, or this cast throws.
                SpeedCalcThread.g_2 speedResult = (SpeedCalcThread.g_2) it.next();
                JSONObject result = new JSONObject();
                result.put("url", speedResult.a);
                // When b is true the method is "dns". Otherwise it is "gslb" when cdnTypeName(i)
                // gives the CDN_TYPE_SRS label, and "ngb" for anything else.
                String method = speedResult.b ? "dns" : (this.reporter.cdnTypeName(speedResult.i).equals("netease") ? "gslb" : "ngb");
                result.put("method", method);
                result.put("cdn_type", this.reporter.cdnTypeName(speedResult.i));
                result.put("upload_size", Long.toString(speedResult.f));
                result.put("upload_time", Long.toString(speedResult.g));
                real_ipurl_list.put(result);
            }
            body.put("real_ipurl_list", real_ipurl_list);
            this.reporter.fillCommonFields(body);
            // Each entry carries its own cdn_type, so the session-level one that fillCommonFields
            // just added is removed.
            body.remove("cdn_type");
            String resString = this.reporter.postLog(this.reporter.speedTestUrl, body.toString());
            if (resString != null) {
                lsLogUtil.instance().i("lsStaticsLog", "push result to server success");
            }
        } catch (JSONException e) {
            // Only JSON building errors land here; network failures are reported inside postLog.
            this.reporter.notifyStatsResult(false);
        }
    }
}
