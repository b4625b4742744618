package ads;

/**
 * Stand-in for the ad network's ad callback (no ad network here): told when a shown ad is closed.
 */
public interface AdCallback {
    void onDismissed();
}
