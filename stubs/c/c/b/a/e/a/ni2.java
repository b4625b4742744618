package c.c.b.a.e.a;

import android.os.RemoteException;

/**
 * Stand-in for the ad network's native-ad loader (no ad network here, so no native ad ever arrives): the loader builder; n2 keeps the ad listener and a2 builds the loader.
 */
public final class ni2 {
    public final String adUnitId;
    public z4 listener;

    public ni2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void n2(z4 listener) throws RemoteException {
        this.listener = listener;
    }

    public ni2 a2() throws RemoteException {
        return this;
    }
}
