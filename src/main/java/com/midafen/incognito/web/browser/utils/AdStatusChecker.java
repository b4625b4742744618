/*
 * Opens a private preferences file named "ad_status" and reads or writes its one boolean key,
 * "ads_removed".
 */
package com.midafen.incognito.web.browser.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the ad removal was bought. Kept in SharedPreferences so that it lasts across starts;
 * false until a verified purchase sets it.
 */
public class AdStatusChecker {
    public final SharedPreferences preferences;

    public AdStatusChecker(Context context) {
        preferences = context.getSharedPreferences("ad_status", Context.MODE_PRIVATE);
    }

    public boolean isAdsRemoved() {
        return preferences.getBoolean("ads_removed", false);
    }

    public void setAdsRemoved(boolean removed) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after this sees the new value.
        preferences.edit().putBoolean("ads_removed", removed).apply();
    }
}
