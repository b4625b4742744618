/*
 * A single callback for a successful result, typed as Object.
 */
package core.tasks;

/**
 * Receives the result a successful task completed with. SuccessNotifier calls it.
 */
public interface SuccessListener {
  void onSuccess(Object result);
}
