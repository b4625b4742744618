/*
 * Loads every navigated URL itself, in the same WebView.
 */
package com.midafen.incognito.web.browser.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens links inside the browser's WebView instead of handing them to another app.
 */
public class BrowserWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true marks the navigation as handled, so the WebView does not start its own
        // load of the URL.
        return true;
    }
}
