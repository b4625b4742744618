/*
 * Holds the context that UpdateComponent passes to each new UpdateManager.
 */
package core.update;

import android.content.Context;

/**
 * Holds the application context that the update component is built from.
 */
public final class UpdateModule {
  public final Context context;

  public UpdateModule(Context context) {
    this.context = context;
  }
}
