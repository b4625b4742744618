/*
 * Callback that FailureNotifier invokes with a failed task's stored exception.
 */
package core.tasks;

public interface FailureListener {
  void onFailure(Exception exception);
}
