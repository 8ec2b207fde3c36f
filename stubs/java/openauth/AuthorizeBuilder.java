// Stand-in for the watch OAuth SDK (openauth.AuthorizeBuilder): without the watch app installed an authorisation ends as cancelled.
package openauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class AuthorizeBuilder {
    public interface Callback {
        void onResult(BindParams params);
    }

    private final Activity activity;
    private boolean testMode;
    private String clientId;
    private Callback callback;
    private String targetPackage;

    public AuthorizeBuilder(Activity activity) {
        this.activity = activity;
    }

    public AuthorizeBuilder setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public AuthorizeBuilder setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public AuthorizeBuilder setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public AuthorizeBuilder setTargetPackage(String targetPackage) {
        this.targetPackage = targetPackage;
        return this;
    }

    /**
     * The watch app does the authorisation, and nothing here can reach it: the callback gets a
     * cancelled result.
     */
    public void start(Activity host) {
        final Callback target = callback;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> target.onResult(new BindParams(true, null, null, 0)));
    }

    /**
     * The host forwards its activity results here. No request of this SDK reaches another app
     * (start answers at once), so none of them is this SDK's.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
