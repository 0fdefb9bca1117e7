/*
 * Shows a web page: onCreate sets the activity_privacy_policy layout, then initWebView configures
 * the WebView and loads the URL from the url intent extra.
 */
package com.jalratix.app.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

import com.jalratix.app.ResourceIds;
import com.rbxdev.jalratix.R;

import java.util.HashMap;

public final class WebActivity extends AppCompatActivity {
    private HashMap viewCache;

    private final void initWebView() {
        final String url = this.getIntent().getStringExtra("url");
        final WebView webView = (WebView) this.getCachedView(ResourceIds.Ids.webView);
        // Throws NullPointerException when the layout has no webView.
        if (webView == null) {
            Intrinsics.throwNpe();
        }
        webView.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, links followed in the page load inside this WebView rather
        // than in another app.
        webView.setWebViewClient(new WebViewClient());
        final WebSettings settings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "webView!!.settings");
        // Overview mode and a wide viewport fit the page width to the screen, built-in zoom allows
        // pinch zooming, and scripts in the page are allowed to run.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    /**
     * Calls findViewById once per id and stores the result in a map created on first use.
     */
    public View getCachedView(final int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view;
        if ((view = (View) this.viewCache.get(n)) == null) {
            view = this.findViewById(n);
            this.viewCache.put(n, view);
        }
        return view;
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_privacy_policy);
        this.initWebView();
    }
}
