/*
 * Holds a native ad object and applies a style's background to the frame; setStyles and
 * setNativeAd are independent and may be called in any order.
 */
package com.midafen.incognito.web.browser.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.c.b.a.a.t.j;
import com.midafen.incognito.web.browser.templates.AdStyles;

/**
 * Shows a native ad in the style it is given.
 */
public class TemplateView extends FrameLayout {
    public j nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(AdStyles styles) {
        // A null background leaves the current background in place rather than clearing it.
        if (styles.backgroundColor != null) {
            setBackground(styles.backgroundColor);
        }
    }

    public void setNativeAd(j nativeAd) {
        this.nativeAd = nativeAd;
    }
}
