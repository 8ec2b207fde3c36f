// Stand-in for the "Shuzi" digital-ID SDK (cn.wh.auth.WAuthService): there is no ID app here, so a check ends as the user's cancel, without data.
package cn.wh.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

public class WAuthService {
    public static final String RESULT_CANCEL = "C0000001";

    private final Context context;
    private final WParams params;

    public WAuthService(Context context, WParams params) {
        this.context = context;
        this.params = params;
    }

    public void getAuthResult(final OnCallBack callBack) {
        final Result result = new Result(RESULT_CANCEL, null, null);
        new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(result));
    }
}
