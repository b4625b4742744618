/*
 * An unchecked wrapper that carries the task's failure as its cause.
 */
package core.tasks;

/**
 * Thrown by Task.getResult on a failed task; the cause is the task's exception.
 */
public final class TaskExecutionException extends RuntimeException {
  public TaskExecutionException(Exception cause) {
    super(cause);
  }
}
