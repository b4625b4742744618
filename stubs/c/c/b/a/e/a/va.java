package c.c.b.a.e.a;

/**
 * Stand-in for the ad network's native-ad loader (no ad network here, so no native ad ever arrives): the creator of mediation adapters, of which there are none.
 */
public final class va {
}
