package ui.views;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Holds the browser screen's views, including the nested FooterViews and MainViews holders.
 * References are stored as given, without checks.
 */
public final class WebViewHolder {
    public final LinearLayout bottomBar;
    public final LinearLayout navigationBar;
    public final ProgressBar progressBar;
    public final LinearLayout root;

    public final FooterViews toolbar;
    public final MainViews  mainViews;
    public final WebView webView;

    /**
     * The parameter order differs from the field declaration order, so check each argument's
     * position.
     */
    public WebViewHolder(LinearLayout root, WebView webView, LinearLayout navigationBar, FooterViews toolbar, LinearLayout bottomBar, ProgressBar progressBar, MainViews mainViews) {
        this.root = root;
        this.webView = webView;
        this.navigationBar = navigationBar;
        this.toolbar = toolbar;
        this.bottomBar = bottomBar;
        this.progressBar = progressBar;
        this.mainViews = mainViews;

    }


}
