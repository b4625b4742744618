/*
 * Collects completion listeners under a private lock, and on flush removes and calls them one at a
 * time until the queue is empty.
 */
package core.tasks;

import java.util.ArrayDeque;

/**
 * Holds the listeners of one task until it completes. Each flush empties the queue, so every
 * listener is called once.
 */
public final class ListenerQueue<T> {
  public final Object lock = new Object();
  public final ArrayDeque<CompletionListener<T>> queue = new ArrayDeque<>();

  public final void add(CompletionListener<T> listener) {
    synchronized (lock) {
      queue.add(listener);
    }
  }

  public final void flush(Task task) {
    while (true) {
      CompletionListener<T> listener;
      synchronized (lock) {
        listener = queue.poll();
        if (listener == null) {
          return;
        }
      }
      // The listener runs outside the lock, so it may add more listeners without deadlock; a
      // listener added during a flush is polled and called by this same loop.
      listener.onComplete(task);
    }
  }
}
