/*
 * Shows the user agreement or the privacy policy in a WebView. The int extra "type" picks the
 * address, JavaScript is enabled, long presses are swallowed and the back button finishes the
 * activity.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;

public class AgreementWebActivity extends BaseActivity {
    public static final int USER_AGREEMENT = 0;
    public static final int PRIVACY_POLICY = 1;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_agreement_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no extra, the type defaults to USER_AGREEMENT; any value other than 0 (for example
        // 1 or 7) loads the privacy page.
        int type = getIntent().getIntExtra("type", USER_AGREEMENT);
        WebView webView = findViewById(R.id.webView);
        //SSL证书报错时不加载页面。
        webView.setWebViewClient(new WebViewClient() {
            @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // 启用 js
        webView.getSettings().setJavaScriptEnabled(true);
        //支持https下加载http图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Returning true marks the long press as consumed, so the WebView's own long-press
        // handling doesn't run.
        webView.setOnLongClickListener(v -> true);//禁止长按，复制等
        webView.loadUrl(type == USER_AGREEMENT ? ConstantsValueUrl.getUrlUac() : ConstantsValueUrl.getUrlPrivacy());      //加载地址

        findViewById(R.id.btn_back).setOnClickListener(this::finishOnClick);
    }

    private void finishOnClick(View v) {
        finish();
    }
}
