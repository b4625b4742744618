package core.update;

import android.app.PendingIntent;

/**
 * The app store's answer about an update for this package.
 */
public abstract class UpdateInfo {
  /** What starts an update of the given type, or null when that type is not allowed. */
  public abstract PendingIntent forOptions(UpdateOptions options);
}
