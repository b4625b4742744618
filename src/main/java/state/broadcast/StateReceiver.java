/*
 * Passes each broadcast it receives, unchanged, to the StateBroadcaster it was built with.
 */
package state.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The one receiver StateBroadcaster registers; it hands each broadcast to the broadcaster.
 */
public final class StateReceiver extends BroadcastReceiver {
  public final StateBroadcaster broadcaster;

  /**
   * Keeps the broadcaster for as long as the receiver lives.
   */
  public StateReceiver(StateBroadcaster broadcaster) {
    this.broadcaster = broadcaster;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    broadcaster.onReceive(context, intent);
  }
}
