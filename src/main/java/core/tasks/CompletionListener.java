/*
 * Gets the completed task; SuccessDispatcher implements it and checks isSuccessful itself.
 */
package core.tasks;

/**
 * Told once that a task completed, whether it succeeded or failed.
 */
public interface CompletionListener<ResultT> {
  void onComplete(Task task);
}
