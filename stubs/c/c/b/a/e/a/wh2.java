package c.c.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the ad network's native-ad loader (no ad network here, so no native ad ever arrives): makes the loader builder for an ad unit.
 */
public final class wh2 {
    public final th2 client;
    public final String adUnitId;

    public wh2(th2 client, Context context, String adUnitId, va adapterCreator) {
        this.client = client;
        this.adUnitId = adUnitId;
    }

    public ni2 b(Context context, boolean unused) {
        return new ni2(adUnitId);
    }
}
