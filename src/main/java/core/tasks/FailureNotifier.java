/*
 * Runnable that hands a failed task's exception to its dispatcher's failure listener, taking the
 * dispatcher lock and then the task lock.
 */
package core.tasks;

public final class FailureNotifier implements Runnable {
  public final Task task;
  public final OnCompleteDispatcher owner;

  public FailureNotifier(OnCompleteDispatcher owner, Task task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public final void run() {
      // The listener runs while owner.lock is held, so failure calls through one dispatcher never
      // overlap.
      synchronized (owner.lock) {
        if ( owner.listener != null) {
            Exception e;
            synchronized (task.lock) {
                e = task.exception;
            }

            owner.listener.onFailure(e);
          }

        }
      return;
    }
}
