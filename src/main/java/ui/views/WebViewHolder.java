/*
 * Immutable holder for the browser screen: the WebView, progress bar, center and root layouts, and
 * nested FooterViews and MainViews holders.
 */
package ui.views;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public final class WebViewHolder {
    public final LinearLayout rootLayout;
    public final LinearLayout centerLayout;
    public final ProgressBar progressBar;
    public final LinearLayout root;

    public final FooterViews footer;
    public final MainViews  mainViews;
    public final WebView webView;

    /**
     * The argument order differs from the field order. root and rootLayout share a type, so
     * swapping them at a call site still compiles.
     */
    public WebViewHolder(LinearLayout root, WebView webView, LinearLayout centerLayout, FooterViews footer, LinearLayout rootLayout, ProgressBar progressBar, MainViews mainViews) {
        this.root = root;
        this.webView = webView;
        this.centerLayout = centerLayout;
        this.footer = footer;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.mainViews = mainViews;

    }


}
