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

/**
 * Shows the page named by the "url" extra in a WebView with JavaScript and zoom controls on.
 */
public final class WebActivity extends AppCompatActivity {
    /**
     * Created lazily. Maps a view id to the view findViewById returned for it.
     */
    private HashMap viewCache;

    /**
     * All settings are applied before loadUrl, so the first page load already uses them.
     */
    private final void initWebView() {
        final String stringExtra = this.getIntent().getStringExtra("url");
        final WebView webView = (WebView) this.getCachedView(ResourceIds.Ids.webView);
        // Throws NullPointerException when the layout has no webView. Each lookup below repeats
        // the check.
        if (webView == null) {
            Intrinsics.throwNpe();
        }
        webView.setWebChromeClient(new WebChromeClient());
        final WebView webView2 = (WebView) this.getCachedView(ResourceIds.Ids.webView);
        if (webView2 == null) {
            Intrinsics.throwNpe();
        }
        webView2.setWebViewClient(new WebViewClient());
        final WebView webView3 = (WebView) this.getCachedView(ResourceIds.Ids.webView);
        if (webView3 == null) {
            Intrinsics.throwNpe();
        }
        final WebSettings settings = webView3.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "webView!!.settings");
        // Together with the wide viewport set next, this fits wide pages to the screen width.
        settings.setLoadWithOverviewMode(true);
        final WebView webView4 = (WebView) this.getCachedView(ResourceIds.Ids.webView);
        if (webView4 == null) {
            Intrinsics.throwNpe();
        }
        final WebSettings settings2 = webView4.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings2, "webView!!.settings");
        settings2.setUseWideViewPort(true);
        final WebView webView5 = (WebView) this.getCachedView(ResourceIds.Ids.webView);
        if (webView5 == null) {
            Intrinsics.throwNpe();
        }
        final WebSettings settings3 = webView5.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings3, "webView!!.settings");
        settings3.setBuiltInZoomControls(true);
        final WebView webView6 = (WebView) this.getCachedView(ResourceIds.Ids.webView);
        if (webView6 == null) {
            Intrinsics.throwNpe();
        }
        final WebSettings settings4 = webView6.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings4, "webView!!.settings");
        settings4.setJavaScriptEnabled(true);
        final WebView webView7 = (WebView) this.getCachedView(ResourceIds.Ids.webView);
        if (webView7 == null) {
            Intrinsics.throwNpe();
        }
        webView7.loadUrl(stringExtra);
    }

    /**
     * A null result is also stored, but it reads back as null, so findViewById runs again next
     * time.
     */
    public View getCachedView(final int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view;
        if ((view = (View) this.viewCache.get((Object) n)) == null) {
            view = this.findViewById(n);
            this.viewCache.put((Object) n, (Object) view);
        }
        return view;
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // This layout must contain the webView id, or initWebView throws.
        this.setContentView(R.layout.activity_privacy_policy);
        this.initWebView();
    }
}
