/*
 * One-shot completion holder. A result or an exception is set once under lock, and then the queued
 * listeners are flushed with this task. A success listener added later is wrapped in a
 * SuccessDispatcher for its executor and flushed at once if the task is already complete, so it
 * still fires. isSuccessful and getResult read state under the same lock.
 */
package core.tasks;

import java.util.concurrent.Executor;

public final class Task {
        public final ListenerQueue listeners = new ListenerQueue<>();
    public boolean completed;
    public Exception exception;
    public final Object lock = new Object();
    public Object result;

    public final Task addOnCompleteListener(Executor executor, SuccessListener listener) {
        this.listeners.add(new SuccessDispatcher<>(executor, listener));
        dispatchIfComplete();
        return this;
    }
    public final void setException(Exception exception) {
            synchronized(this.lock) {
                // A second setResult or setException throws here, so the first outcome is the one
                // kept.
                if (this.completed) {
                    throw new IllegalStateException("Task is already complete");
                }

                this.completed = true;
                this.exception = exception;
            }

            // Flush is called after the lock is released, so listeners that read this task's lock
            // never find it held by this thread.
            this.listeners.flush(this);


    }

    public final void setResult(Object result) {
            synchronized(this.lock) {
                if (this.completed) {
                    throw new IllegalStateException("Task is already complete");
                }

                this.completed = true;
                this.result = result;
            }

            this.listeners.flush(this);

    }

    /**
     * Does nothing before completion; the later setResult or setException performs the flush
     * instead.
     */
    public final void dispatchIfComplete() {
            synchronized(this.lock) {
                if (!this.completed) {
                    return;
                }
            }

            this.listeners.flush(this);
    }

    public final Object getResult() {

        synchronized (this.lock) {
            if (!this.completed) {
                throw new IllegalStateException("Task is not yet complete");
            }

            // A stored exception takes priority, so a failed task throws a TaskExecutionException
            // that wraps it instead of returning a result.
            if (this.exception != null) {
                throw new TaskExecutionException(this.exception);
            }

            return this.result;
        }
    }
    public final boolean isSuccessful() {
        synchronized(this.lock) {
            // setException(null) leaves exception null with completed true, so such a task reports
            // success.
            return this.completed && this.exception == null ;
        }
    }
}
