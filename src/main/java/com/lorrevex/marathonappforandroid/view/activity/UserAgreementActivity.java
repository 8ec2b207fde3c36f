/*
 * Shows either the user agreement or the privacy policy page in an H5WebView, picking the URL from
 * an int "type" extra. JavaScript is enabled, long presses are consumed, and the back button
 * finishes the activity.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import com.tencent.smtt.sdk.WebViewClient;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityUserAgreementBinding;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.widget.H5WebView;
import com.tencent.smtt.sdk.WebView;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class UserAgreementActivity extends BaseActivity<ActivityUserAgreementBinding> {
    
    /**
     * Values of the "type" extra. USER_AGREEMENT (0) is also used as the default when the extra is
     * missing.
     */
    public static final int USER_AGREEMENT = 0;
    public static final int PRIVACY_POLICY = 1;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_user_agreement;
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        int type = getIntent().getIntExtra("type", USER_AGREEMENT);
    
        H5WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Let the default handling reject invalid certificates
                super.onReceivedSslError(view, handler, error);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(0);
        }
        // Returning true marks every long press as consumed, so the web view's own long-press
        // handling does not run.
        webView.setOnLongClickListener(v -> true);
        // Only type 0 loads the agreement URL. Type 1 and any other value load the privacy policy;
        // for example, a type of 5 shows the privacy page.
        webView.loadUrl(type==0? ConstantsValueUrl.getUrlUac():ConstantsValueUrl.getUrlPrivacy());
    
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackClick(v));
    }
    
    private void onBackClick(View v) {
        finish();
    }
}
