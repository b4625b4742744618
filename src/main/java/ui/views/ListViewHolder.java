/*
 * Immutable holder for a list screen's views: root layout, list, label, and a native ad template
 * with its frame container. References are stored as passed, without checks, so a null argument
 * surfaces only when that field is used.
 */
package ui.views;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.midafen.incognito.web.browser.nativetemplates.TemplateView;

public final class ListViewHolder {
    public final FrameLayout adContainer;
    public final TemplateView nativeAdView;
    public final LinearLayout root;

    public final AppCompatTextView label;
    public final ListView list;

    public ListViewHolder(LinearLayout root, ListView list, TemplateView nativeAdView, FrameLayout adContainer, AppCompatTextView label) {
        this.root = root;
        this.list = list;
        this.nativeAdView = nativeAdView;
        this.adContainer = adContainer;

        this.label = label;

    }


}
