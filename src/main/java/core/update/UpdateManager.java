/*
 * Wraps a context. getUpdateInfo returns a Task that a main-looper post fills with a
 * DefaultUpdateInfo built from UpdateService's answers for this package. startUpdate turns such
 * info and an update type into an intent sender that it starts for result, so callers wait for the
 * task and then pass its result on.
 */
package core.update;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;

import appstore.UpdateService;
import core.tasks.MainThreadExecutor;
import core.tasks.Task;

/**
 * Asks the app store about updates for this package and starts them.
 */
public final class UpdateManager {
  public final Context context;

  public UpdateManager(Context context) {
    this.context = context;
  }

  /** A task that completes on the main thread with the store's DefaultUpdateInfo. */
  public final Task getUpdateInfo() {
    final Task task = new Task();
    final String packageName = context.getPackageName();
    // The task is returned before its result is set; it completes only when the main looper runs
    // this post, and under a test that needs the looper idled.
    MainThreadExecutor.INSTANCE.execute(new Runnable() {
      @Override
      public void run() {
        task.setResult(new DefaultUpdateInfo(UpdateService.availability(packageName),
            UpdateService.updateIntent(packageName)));
      }
    });
    return task;
  }

  /** Starts the update for result; does nothing when the info does not allow this type. */
  public final void startUpdate(UpdateInfo info, int type, Activity activity, int requestCode)
      throws IntentSender.SendIntentException {
    // With DefaultUpdateInfo only type 1 yields an intent; any other type ends with nothing
    // started.
    PendingIntent intent = info.forOptions(UpdateOptions.of(type));
    if (intent != null) {
      // The result arrives in the activity's onActivityResult under requestCode; no fill-in intent
      // or flag changes are passed.
      activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
    }
  }
}
