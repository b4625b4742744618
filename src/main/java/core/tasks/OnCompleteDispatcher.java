/*
 * Completion listener that ignores tasks that succeeded. For any other task it passes a
 * FailureNotifier to the executor, and that notifier reads the exception and calls the failure
 * listener.
 */
package core.tasks;

import java.util.concurrent.Executor;

public final class OnCompleteDispatcher<ResultT> implements CompletionListener<ResultT> {

  public final Executor executor;
  public final FailureListener listener;
  public final Object lock = new Object();

  public OnCompleteDispatcher(Executor executor, FailureListener failureListener) {
    this.executor = executor;
    this.listener = failureListener;
  }

  @Override
  public final void onComplete(Task task) {
      if (!task.isSuccessful()) {
        // A null listener skips the executor hop entirely. FailureNotifier checks again under this
        // same lock before calling.
        synchronized (lock) {
          if (listener == null) {
            return;
          }
        }
        executor.execute(new FailureNotifier(this, task));
      }

  }

}
