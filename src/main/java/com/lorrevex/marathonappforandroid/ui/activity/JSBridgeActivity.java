/*
 * Hosts a BridgeWebView and answers calls from the page's JavaScript through six named handlers:
 * they hand out the login token and user id, show a message box or toast, clear the stored token,
 * and start login. onCreate inflates the layout and finds the web view, then sets the title,
 * configures the view and registers the handlers. Because of that order, subclasses that override
 * initTitle or configureWebView run with webView already set. When the login screen returns, the
 * page reloads if the result asks for it. The back key walks the web view's history before it
 * leaves the activity.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.util.AppConstants;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ExceptionLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class JSBridgeActivity extends MarathonBaseActivity {

    /**
     * These are the names the page's JavaScript calls through the bridge, so renaming one cuts the
     * page off from that handler.
     */
    protected final String messageBoxHandlerName = "showMessageBox";
    protected final String userIdHandlerName = "getUserId";
    protected final String tokenInvalidHandlerName = "notifyTokenInvalid";
    protected final String userTokenHandlerName = "getUserToken";
    protected final String loginHandlerName = "requestLogin";
    protected final String toastHandlerName = "showToast";

    private String title;
    protected BridgeWebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsbridge);

        webView = (BridgeWebView) findViewById(R.id.webView);

        initTitle();
        setBackEnabled(true);

        configureWebView();

        webView.registerHandler(userTokenHandlerName, this::handleGetUserToken);

        webView.registerHandler(messageBoxHandlerName, this::handleShowMessageBox);

        webView.registerHandler(userIdHandlerName, this::handleGetUserId);

        webView.registerHandler(tokenInvalidHandlerName, this::handleTokenInvalid);

        webView.registerHandler(loginHandlerName, this::handleRequestLogin);

        webView.registerHandler(toastHandlerName, this::handleShowToast);
    }

    void handleGetUserToken(String param, CallBackFunction callback) {
        String userToken = AppConstants.getUserToken();
        // The token goes out only when one is stored and the page now shown is on the API server's
        // host. Otherwise the page gets an empty string, the same answer it gets when no token
        // exists.
        if (TextUtils.isEmpty(userToken) || !isServerPage(webView.getUrl())) {
            callback.onCallBack("");
            return;
        }
        callback.onCallBack(userToken);
    }

    // Only a page of the server that the token is for gets it
    private static boolean isServerPage(String pageUrl) {
        // A null or empty page URL gives a null host, which never matches. Only the host is
        // compared, case-insensitively, so the scheme, port and path of the page do not matter.
        String host = TextUtils.isEmpty(pageUrl) ? null : Uri.parse(pageUrl).getHost();
        // The server address comes from the system property when it is set, and from ApiClient's
        // default otherwise.
        String server = Uri.parse(System.getProperty(ApiClient.SERVER_URL_PROPERTY, ApiClient.DEFAULT_SERVER_URL)).getHost();
        return host != null && host.equalsIgnoreCase(server);
    }

    private void handleShowMessageBox(String param, CallBackFunction callback) {
        showMessageBox(param);
    }

    private void handleGetUserId(String param, CallBackFunction callback) {
        // A missing user id is sent to the page as an empty string, never as null.
        String userId = getLoginUserId();
        if (TextUtils.isEmpty(userId)) {
            callback.onCallBack("");
            return;
        }
        callback.onCallBack(userId);
    }


    private void handleTokenInvalid(String param, CallBackFunction callback) {
        // This handler and the message box, login and toast handlers never call the callback, so
        // the page gets no reply from them.
        clearToken();
    }

    private void handleRequestLogin(String param, CallBackFunction callback) {
        requireLogin();
    }

    private void handleShowToast(String param, CallBackFunction callback) {
        showToast(param);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 16 is the request code used when starting the login screen
        if (requestCode == 16 && resultCode == RESULT_OK) {
            if (data != null) {
                // Only a true extra_refresh flag reloads the page. Other result codes, a missing
                // intent and a false or absent flag all leave the page as it is.
                boolean logout = data.getBooleanExtra("extra_refresh", false);
                if (logout) {
                    webView.reload();
                }
            }
        }

        // The base class sees every result, including the login one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    protected void configureWebView() {
        // With LOAD_NO_CACHE each load goes to the network instead of the cache. DOM storage lets
        // pages use localStorage.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setOnLongClickListener(JSBridgeActivity::consumeLongClick);
    }

    // Swallows long presses so the web view shows no selection menu
    private static boolean consumeLongClick(View v) {
        return true;
    }

    protected void initTitle() {
        // When EXTRA_TITLE is absent or empty, the activity keeps its default title and
        // getTitleText returns that null or empty value.
        title = getIntent().getStringExtra(Intent.EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the page history first. The activity only handles the key itself when
        // the web view has nothing left to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    protected String getLoginUserId() {
        return AppConstants.getUserId();
    }

    protected void showMessageBox(String str) {
        // The text is expected to be JSON, for example {"message":"Saved"}, which shows a dialog
        // reading Saved. An empty or missing message shows nothing, and text that is not JSON is
        // logged and dropped.
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                String message = jsonObject.optString("message");
                if (!TextUtils.isEmpty(message)) {
                    DialogUtil.showMessage(this, message);
                }
            } catch (JSONException e) {
                ExceptionLogger.log(e);
            }
        }
    }

    protected void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            MarathonApp.showToast(text);
        }
    }

    protected String getTitleText() {
        return title;
    }

    private void clearToken() {
        // The token is cleared by storing an empty string in place of it.
        AppConstants.setToken(getApplicationContext(), "");
    }

    protected void requireLogin() {
        // A logged-in user only gets a toast. Otherwise the login screen starts with request code
        // 16, and onActivityResult acts on its result.
        if (AppConstants.isLoggedIn()) {
            MarathonApp.showToast(R.string.already_login);
        } else {
            MarathonApp.showToast(R.string.please_login);
            Navigator.startLoginForResult(this, 16);
        }
    }
}
