/*
 * Runnable that passes a task's result to its SuccessDispatcher's listener while holding that
 * dispatcher's lock.
 */
package core.tasks;

public final class SuccessNotifier implements Runnable {
    public final Task task;
    public final SuccessDispatcher owner;

    public SuccessNotifier(SuccessDispatcher owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if ( owner.listener != null) {
                // getResult throws TaskExecutionException for a failed task and
                // IllegalStateException for an unfinished one, and either escapes this run.
                owner.listener.onSuccess(task.getResult());
            }

        }
        return;
    }
    }
