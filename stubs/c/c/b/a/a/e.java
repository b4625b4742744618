package c.c.b.a.a;

/**
 * Stand-in for the ad network's native-ad loader (no ad network here, so no native ad ever arrives): the ad request, made by new e.a().a(); it carries nothing.
 */
public final class e {
    public static final class a {
        public e a() {
            return new e();
        }
    }
}
