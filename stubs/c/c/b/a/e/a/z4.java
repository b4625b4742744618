package c.c.b.a.e.a;

import c.c.b.a.a.t.j;

/**
 * Stand-in for the ad network's native-ad loader (no ad network here, so no native ad ever arrives): wraps the listener that a loaded native ad would be handed to.
 */
public final class z4 {
    public final j.a listener;

    public z4(j.a listener) {
        this.listener = listener;
    }
}
