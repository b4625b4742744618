package c.c.b.a.e.a;

/**
 * Stand-in for the ad network's native-ad loader (no ad network here, so no native ad ever arrives): holds the one ad client, ci2.j.b.
 */
public final class ci2 {
    public static final ci2 j = new ci2();
    public final th2 b = new th2();
}
