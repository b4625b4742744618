package c.c.b.a.a;

import android.content.Context;
import android.util.Log;

import c.c.b.a.e.a.ni2;

/**
 * Stand-in for the ad network's native-ad loader (no ad network here, so no native ad ever arrives): the loader; a load asks no server and hands no ad to the listener.
 */
public final class d {
    public final ni2 loader;

    public d(Context context, ni2 loader) {
        this.loader = loader;
    }

    public void a(e request) {
        Log.i("AdLoader", "no ad server: no native ad for " + loader.adUnitId);
    }
}
