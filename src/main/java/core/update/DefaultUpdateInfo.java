/*
 * Stores the store's availability code and the intent that starts an immediate update, and answers
 * forOptions from the requested type alone.
 */
package core.update;

import android.app.PendingIntent;

/**
 * availability: 1 no update, 2 update available, 3 an update already in progress. Only the
 * immediate type (1) is allowed, and only when the store gave what starts it.
 */
public final class DefaultUpdateInfo extends UpdateInfo {
  public final int availability;
  public final PendingIntent immediateUpdateIntent;

  public DefaultUpdateInfo(int availability, PendingIntent immediateUpdateIntent) {
    this.availability = availability;
    this.immediateUpdateIntent = immediateUpdateIntent;
  }

  @Override
  public PendingIntent forOptions(UpdateOptions options) {
    // availability is not consulted here: type 1 returns the intent even when it is null, and type
    // 0 returns null even when an intent exists.
    return options.type == 1 ? immediateUpdateIntent : null;
  }
}
