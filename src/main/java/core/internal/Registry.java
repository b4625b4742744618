package core.internal;

/**
 * Handed to StateBroadcaster, which keeps it.
 */
public interface Registry {
}
