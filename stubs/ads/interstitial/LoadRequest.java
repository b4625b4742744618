package ads.interstitial;

/**
 * Stand-in for the ad network's ad request (no ad network here); it carries nothing.
 */
public final class LoadRequest {
    public static final class Builder {
        public LoadRequest build() {
            return new LoadRequest();
        }
    }
}
