package core.tasks;

public final class SuccessNotifier implements Runnable {
    public final Task task;
    public final SuccessDispatcher owner;

    public SuccessNotifier(SuccessDispatcher owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    /**
     * getResult throws if the task is incomplete or failed, so this may run only after a
     * successful completion.
     */
    @Override
    public final void run() {
        SuccessDispatcher towner = this.owner;
        synchronized (towner.lock) {
            if ( towner.listener != null) {
                towner.listener.onSuccess(task.getResult());
            }

        }
        return;
    }
    }
