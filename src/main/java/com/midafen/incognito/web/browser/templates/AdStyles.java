/*
 * Carries one optional background drawable, which TemplateView.setStyles applies only when it is
 * not null.
 */
package com.midafen.incognito.web.browser.templates;

import android.graphics.drawable.ColorDrawable;

/**
 * How a TemplateView shows its native ad.
 */
public class AdStyles {
    public ColorDrawable backgroundColor;
}
