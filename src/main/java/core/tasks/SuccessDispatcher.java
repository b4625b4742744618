/*
 * Connects a task's completion to a SuccessListener: onComplete drops failed tasks and hands each
 * successful one to the executor, wrapped in a SuccessNotifier that receives this dispatcher and
 * the task.
 */
package core.tasks;

import java.util.concurrent.Executor;

public final class SuccessDispatcher<ResultT> implements CompletionListener<ResultT> {

  public final Executor executor;
  public final SuccessListener listener;
  /**
   * Guards the listener check in onComplete.
   */
  public final Object lock = new Object();

  public SuccessDispatcher(Executor executor, SuccessListener successListener) {
    this.executor = executor;
    this.listener = successListener;
  }

  /**
   * Only successes are forwarded, and the callback runs on the executor, not the completing thread.
   * A null listener skips scheduling.
   */
  @Override
  public final void onComplete(Task task) {
    if (task.isSuccessful()) {
      synchronized (lock) {
        if (listener == null) {
          return;
        }
      }
      executor.execute(new SuccessNotifier(this, task));
    }
  }
}
