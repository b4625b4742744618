/*
 * Groups the footer layout with its image buttons, so code can reach each button through a field
 * instead of looking it up by id.
 */
package ui.views;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds the footer's root and its eight buttons, stored as given, without checks.
 */
public final class FooterViews {
    public final LinearLayout root;
    public final AppCompatImageView backBtn;
    public final AppCompatImageView bookmarkBtn;
    /**
     * The desktop-mode toggle; its icon switches between the desktop and mobile drawables.
     */
    public final AppCompatImageView desktopMode;
    public final AppCompatImageView forwardBtn;
    public final AppCompatImageView homeBtn;
    public final AppCompatImageView refreshBtn;
    public final AppCompatImageView screenshotBtn;
    public final AppCompatImageView shareBtn;

    /**
     * Parameter order matters because all the buttons share one type: swapping two of them
     * compiles but wires clicks to the wrong view.
     */
    public FooterViews(LinearLayout root, AppCompatImageView backBtn, AppCompatImageView bookmarkBtn, AppCompatImageView desktopMode, AppCompatImageView forwardBtn, AppCompatImageView homeBtn, AppCompatImageView refreshBtn, AppCompatImageView screenshotBtn, AppCompatImageView shareBtn) {
        this.root = root;
        this.backBtn = backBtn;
        this.bookmarkBtn = bookmarkBtn;
        this.desktopMode = desktopMode;
        this.forwardBtn = forwardBtn;
        this.homeBtn = homeBtn;
        this.refreshBtn = refreshBtn;
        this.screenshotBtn = screenshotBtn;
        this.shareBtn = shareBtn;
    }
}
