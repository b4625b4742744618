/*
 * Implements Executor by posting each command to the main looper.
 */
package core.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs each command on the main thread, posted behind what the main looper already holds.
 */
public final class MainThreadExecutor implements Executor {
  public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

  @Override
  public final void execute(Runnable command) {
    // Because the command is posted even from the main thread, it never runs inline; it waits
    // until the current message returns. A new Handler is made for each call.
    new Handler(Looper.getMainLooper()).post(command);
  }
}
