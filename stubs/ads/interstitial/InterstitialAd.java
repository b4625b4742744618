package ads.interstitial;

import android.content.Context;
import android.util.Log;

import ads.AdCallback;

/**
 * Stand-in for the ad network's full-screen ad. There is no ad server here, so a load never fills
 * an ad, isLoaded stays false, and callers run their gated action at once.
 */
public final class InterstitialAd {
    public final Context context;
    public final Delegate delegate = new Delegate();
    public String adUnitId;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(LoadRequest request) {
        Log.i("InterstitialAd", "no ad server: nothing filled for " + adUnitId);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.i("InterstitialAd", "no ad loaded to show");
    }

    /** Keeps the callback that a dismissed ad would call. */
    public static final class Delegate {
        /**
         * Nothing in this stub ever calls callback, so code that waits for a dismissal never runs.
         */
        public AdCallback callback;

        public void setCallback(AdCallback callback) {
            this.callback = callback;
        }
    }
}
