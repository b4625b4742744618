package ui.views;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;

/**
 * Holds the main screen's layouts, navigation buttons and search view. All thirteen references are
 * final and stored without checks.
 */
public final class MainViews {
    public final LinearLayout rootLayout;
    public final LinearLayout toolbarLayout;
    public final LinearLayout tabLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout statusLayout;

    public final AppCompatImageView backButton;
    public final AppCompatImageView forwardButton;
    public final LinearLayout searchLayout;
    public final SearchView searchView;
    public final AppCompatImageView menuButton;
    public final AppCompatImageView homeButton;
    public final LinearLayout bottomLayout;
    public final LinearLayout overlayLayout;

    /**
     * Many parameters share a type, so swapped LinearLayouts or image views still compile. Match
     * each argument to its parameter name.
     */
    public MainViews(LinearLayout rootLayout, LinearLayout toolbarLayout, LinearLayout tabLayout, LinearLayout contentLayout, LinearLayout statusLayout, AppCompatImageView backButton, AppCompatImageView forwardButton, LinearLayout searchLayout, SearchView searchView, AppCompatImageView menuButton, AppCompatImageView homeButton, LinearLayout bottomLayout, LinearLayout overlayLayout) {
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.statusLayout = statusLayout;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.searchLayout = searchLayout;
        this.searchView = searchView;
        this.menuButton = menuButton;
        this.homeButton = homeButton;
        this.bottomLayout = bottomLayout;
        this.overlayLayout = overlayLayout;
    }



}
