/*
 * Hosts a payment page in a web view. The target URL and POST body come from the launching
 * intent's "url" and "data" extras and are posted once the web view client is in place. Leaving
 * through back or close hides the keyboard and posts a CMBPaySuccessEvent built with false.
 * Navigating to the payment return address finishes the screen and posts the event from its
 * no-argument constructor.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ObservableBoolean;

import com.lorrevex.marathonappforandroid.databinding.ActivityCmbPayWebviewBinding;
import com.lorrevex.marathonappforandroid.eventbus.CMBPaySuccessEvent;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.activity.CMBPayWebViewActivity;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

import com.effective.android.webview.jsbridge.BridgeWebViewClient;

public class CMBPayWebViewViewModel extends BaseViewModel {

    private CMBPayWebViewActivity activity;

    private ActivityCmbPayWebviewBinding binding;

    /**
     * Mirrors whether the web view has history; it is updated after each page load.
     */
    public final ObservableBoolean showClose = new ObservableBoolean(false);

    public CMBPayWebViewViewModel(CMBPayWebViewActivity activity, ActivityCmbPayWebviewBinding binding) {
        this.activity = activity;
        this.binding = binding;

        StatusBarUtil.setPaddingSmart(activity, binding.rlRoot);

        Intent intent = this.activity.getIntent();
        String url = intent.getStringExtra("url");
        byte[] postData = intent.getByteArrayExtra("data");
        // The client is installed before posting, so that the first page load already runs through
        // its hooks.
        setupWebView();
        binding.webView.postUrl(url, postData);
    }

    /**
     * Steps back through the web history first; the page closes only when there is no history
     * left.
     */
    public void back(View view) {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            closePage();
        }
    }

    public void close(View view) {
        closePage();
    }

    /**
     * Hides the soft keyboard of the focused view, if any, before posting the not-successful event
     * and finishing.
     */
    private void closePage() {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        EventBus.getDefault().post(new CMBPaySuccessEvent(false));
        activity.finish();
    }

    private void setupWebView() {
        binding.webView.setWebViewClient(new BridgeWebViewClient(binding.webView) {
            /**
             * Shows the close button once the page history allows going back.
             */
            @Override
            public void onPageFinished(WebView webView, String url) {
                if (binding.webView.canGoBack()) {
                    showClose.set(true);
                } else {
                    showClose.set(false);
                }
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The return address is matched as a substring anywhere in the URL; returning true
                // stops the web view from loading it.
                if (url.contains("http://payreturn.example")) {
                    activity.finish();
                    EventBus.getDefault().post(new CMBPaySuccessEvent());
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
    }
}
