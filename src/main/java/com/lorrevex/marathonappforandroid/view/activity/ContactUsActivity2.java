/*
 * Shows a fixed customer-service web page in a WebView inside a plain AppCompatActivity. onCreate
 * inflates the layout, and initView then finds the views, sets the title and configures the
 * WebView. loadPage runs only after that, so the settings and the client apply to the first
 * request. Both the toolbar back button and the hardware back key step back through WebView
 * history before closing the screen.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrevex.marathonappforandroid.R;

public class ContactUsActivity2 extends AppCompatActivity {

    /**
     * Assigned in initView; loadPage, the back button and onKeyDown all expect it to be set.
     */
    public WebView webView;
    public ImageView backButton;
    public TextView titleView;

    public final void loadPage() {
        webView.loadUrl("https://m.app.example/html/customer.html");
    }

    public final void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Plain HTTP subresources are blocked on this HTTPS page. This setting only exists
            // from Lollipop on, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置 Javascript 可用
        webSettings.setJavaScriptEnabled(true);
        //这句话开启DOM storage API功能。
        webSettings.setDomStorageEnabled(true);
        // Used to decode pages whose response declares no charset.
        webSettings.setDefaultTextEncodingName("utf-8");
        // 设置是否自动加载图片,默认为true
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.supportMultipleWindows();
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //是否自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存，只从网络获取数据.
        // The wide viewport and overview mode on the next line make pages follow their viewport
        // meta tag and open zoomed out to the screen width.
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //缩放操作
        webSettings.setBuiltInZoomControls(true); //支持缩放
        webSettings.setSupportZoom(true); //设置可以支持缩放
        // Gives the WebView focus so that inputs on the page can receive keyboard input.
        webView.requestFocusFromTouch();
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        //返回false，链接在当前WebView内打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load the URL itself; the String overload
                // handles older API levels that call the deprecated variant.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }

    public final void initView() {
        webView = findViewById(R.id.webView);
        backButton = findViewById(R.id.btn_back);
        titleView = findViewById(R.id.title);
        titleView.setText(R.string.mine_contact);
        configureWebView();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Web history is walked back first; the activity finishes only when there is no
                // earlier page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView's findViewById calls, which would otherwise
        // return null.
        setContentView(R.layout.activity_contact_us2);
        initView();
        loadPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while WebView history exists; otherwise the default handling
        // closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
