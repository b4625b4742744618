package c.c.b.a.a.t;

/**
 * Stand-in for the ad network's native-ad loader (no ad network here, so no native ad ever arrives): a native ad, and j.a, the listener a loaded one is handed to.
 */
public abstract class j {
    public interface a {
        void a(j nativeAd);
    }
}
