/*
 * A web view built on the X5JsWebView base. Every constructor installs its own page client and
 * chrome client and adds a thin horizontal progress bar as a child. Three optional callbacks can
 * be set: page start and finish, page title, and file-chooser requests. The inner clients are
 * non-static and read the outer view's callback fields each time an event arrives, so callbacks
 * set after construction still take effect, and any of them may be left null.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.effective.android.webview.X5JsWebView;
import com.effective.android.webview.jsbridge.BridgeWebViewKotlin;
import com.lorrevex.marathonappforandroid.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import com.tencent.smtt.sdk.ValueCallback;

import com.effective.android.webview.jsbridge.BridgeWebViewClient;

public class H5WebView extends X5JsWebView {

    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    private ClientCallback clientCallback;

    private ProgressBar progressbar;

    private TitleCallback titleCallback;

    /**
     * Whoever implements this takes over the given ValueCallback and must answer it with
     * onReceiveValue, because the chrome client does not answer when this listener is set.
     */
    public interface OpenFileChooserCallBack {

        void openFileChooserCallBack(ValueCallback<Uri> valueCallback, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }

    /**
     * When onPageStarted returns true, the bridge client's own onPageStarted handling is skipped.
     */
    public interface ClientCallback {
        boolean onPageStarted(WebView view, String url);

        void onPageFinished(WebView view, String url);
    }

    @FunctionalInterface
    public interface TitleCallback {
        void onReceivedTitle(String title);
    }

    public class H5WebViewClient extends BridgeWebViewClient {

        public H5WebViewClient(BridgeWebViewKotlin view) {
            super(view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            // Skips super only when a callback exists and returns true; otherwise the base client
            // handles the start as usual.
            if (clientCallback != null && clientCallback.onPageStarted(view, url)) {
                return;
            }
            super.onPageStarted(view, url, bitmap);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The listener runs before super and has no way to veto it.
            if (clientCallback != null) {
                clientCallback.onPageFinished(view, url);
            }
            super.onPageFinished(view, url);
        }
    }

    public class H5ChromeClient extends WebChromeClient {

        /**
         * The private constructor means only this view creates the chrome client, in init().
         */
        private H5ChromeClient() {
        }

        @Override
        public void onReceivedTitle(WebView view, String s) {
            if (titleCallback != null) {
                titleCallback.onReceivedTitle(s);
            }
            super.onReceivedTitle(view, s);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {

            // With no listener, the request is answered with null at once so the page does not
            // wait on a chooser that will never reply. Returning true in both cases tells the
            // engine that the app has handled the request.
            if (mOpenFileChooserCallBack != null) {
                mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback, fileChooserParams);
            } else if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            return true;
        }

        /**
         * Older entry point that takes a single Uri callback; it follows the same rule of
         * answering null when no listener is set.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {

            if (mOpenFileChooserCallBack != null) {
                mOpenFileChooserCallBack.openFileChooserCallBack(valueCallback, acceptType);
            } else if (valueCallback != null) {
                valueCallback.onReceiveValue(null);
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // An empty accept type is passed, meaning the page gave no filter.
            openFileChooser(uploadMsg, "");
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            // The capture hint is dropped; only the accept type reaches the listener.
            openFileChooser(valueCallback, acceptType);
        }
    }

    public H5WebView(Context context) {
        super(context);
        init();
    }

    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public H5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors, so every construction path ends up with the same clients,
     * layout params and progress bar.
     */
    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setWebViewClient(new H5WebViewClient(this));
        setWebChromeClient(new H5ChromeClient());
        setProperties();
        setWebSettings();
        addProgressBar();
        registerBridge();
    }

    private void registerBridge() {


    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

    }

    private void addProgressBar() {

        try {
            // If building the horizontal-style bar throws, the code falls back to a default-style
            // ProgressBar, which is still given the drawable below.
            progressbar = new ProgressBar(getContext(), null,
                    android.R.attr.progressBarStyleHorizontal);
        } catch (Exception e) {
            progressbar = new ProgressBar(getContext());
            timber.log.Timber.e("addProgressBar", e);
        }
        // The bar spans the full width and is 5 raw pixels tall; the height is not converted from
        // dp.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5);
        progressbar.setLayoutParams(layoutParams);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bar_wap_progress);
        progressbar.setProgressDrawable(drawable);

        progressbar.setProgress(0);
        addView(progressbar);
    }

    private void setWebSettings() {


    }

    private void setProperties() {


    }

    public void setClientCallback(ClientCallback clientCallback) {
        this.clientCallback = clientCallback;
    }

    public void setOpenFileChooserCallBack(OpenFileChooserCallBack openFileChooserCallBack) {
        mOpenFileChooserCallBack = openFileChooserCallBack;
    }

    public void setTitleCallback(TitleCallback titleCallback) {
        this.titleCallback = titleCallback;
    }
}
