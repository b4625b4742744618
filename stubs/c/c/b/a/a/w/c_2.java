package c.c.b.a.a.w;

/**
 * Stand-in for the ad network's start-up listener: told through a(status) that start-up is done.
 */
public interface c_2 {
    void a(b_2 initializationStatus);
}
