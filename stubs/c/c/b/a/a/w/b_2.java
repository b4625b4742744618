package c.c.b.a.a.w;

/**
 * Stand-in for the ad network's start-up status (no ad network here, so no adapters to report).
 */
public final class b_2 {
}
