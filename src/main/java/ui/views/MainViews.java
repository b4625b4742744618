/*
 * Plain value holder with no behaviour of its own. Adding or removing a view means editing the
 * field list, the parameter list and the assignments together, because the parameters are
 * positional.
 */
package ui.views;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;

/**
 * Holds the search bar's views: the search engine picker and its engines, the no-ads, engine,
 * speech and star buttons, and the search view. All thirteen references are final and stored
 * without checks.
 */
public final class MainViews {
    /**
     * WebViewHolder has its own separate rootLayout field, so the two are not interchangeable.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout askLayout;
    public final LinearLayout bingLayout;
    public final LinearLayout duckduckgoLayout;
    public final LinearLayout googleLayout;

    public final AppCompatImageView noAdsBtn;
    public final AppCompatImageView searchEngineImg;
    public final LinearLayout searchEngineLayout;
    public final SearchView searchView;
    public final AppCompatImageView speechImg;
    public final AppCompatImageView starImg;
    public final LinearLayout yahooLayout;
    public final LinearLayout yandexLayout;

    /**
     * Eight parameters are LinearLayouts and four are AppCompatImageViews, so passing two of the
     * same type in swapped order still compiles. Callers must follow this exact order.
     */
    public MainViews(LinearLayout rootLayout, LinearLayout askLayout, LinearLayout bingLayout, LinearLayout duckduckgoLayout, LinearLayout googleLayout, AppCompatImageView noAdsBtn, AppCompatImageView searchEngineImg, LinearLayout searchEngineLayout, SearchView searchView, AppCompatImageView speechImg, AppCompatImageView starImg, LinearLayout yahooLayout, LinearLayout yandexLayout) {
        this.rootLayout = rootLayout;
        this.askLayout = askLayout;
        this.bingLayout = bingLayout;
        this.duckduckgoLayout = duckduckgoLayout;
        this.googleLayout = googleLayout;
        this.noAdsBtn = noAdsBtn;
        this.searchEngineImg = searchEngineImg;
        this.searchEngineLayout = searchEngineLayout;
        this.searchView = searchView;
        this.speechImg = speechImg;
        this.starImg = starImg;
        this.yahooLayout = yahooLayout;
        this.yandexLayout = yandexLayout;
    }



}
