/*
 * Checks Task's completion rules: an outcome is set once, listeners added before or after
 * completion are called, and a failure skips result listeners and comes back from getResult. It
 * also checks that OnCompleteDispatcher passes on only failures and that LatchWaiter opens on
 * whichever outcome comes first.
 */
package core.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TaskTest {
    /**
     * Runs each callback on the calling thread, so it has already run when setResult or
     * addOnCompleteListener returns, and no assertion has to wait.
     */
    private static final Executor DIRECT = Runnable::run;

    @Test
    public void completesOnceAndStillCallsLateListeners() {
        Task task = new Task();
        List<Object> results = new ArrayList<>();
        task.addOnCompleteListener(DIRECT, results::add);
        task.setResult("done");
        // Added after completion, this listener is still called at once with the stored result, so
        // the list ends as "done" twice.
        task.addOnCompleteListener(DIRECT, results::add);
        assertEquals(List.of("done", "done"), results);
        // Once a task is complete, both setResult and setException throw IllegalStateException, so
        // the first outcome cannot be replaced.
        assertThrows(IllegalStateException.class, () -> task.setResult("again"));
        assertThrows(IllegalStateException.class, () -> task.setException(new Exception()));
    }

    @Test
    public void failureReachesOnlyFailureListenersAndGetResultThrows() {
        Exception cause = new Exception("failed");
        Task failed = new Task();
        List<Object> successes = new ArrayList<>();
        failed.addOnCompleteListener(DIRECT, successes::add);
        failed.setException(cause);
        // A listener from addOnCompleteListener gets results only, so setException leaves this
        // list empty.
        assertTrue(successes.isEmpty());
        // getResult wraps the very exception given to setException as the cause of
        // TaskExecutionException, which assertSame checks by identity.
        assertSame(cause, assertThrows(TaskExecutionException.class, failed::getResult).getCause());

        List<Exception> failures = new ArrayList<>();
        // Given only a failure callback, the dispatcher adds nothing for the succeeded task and
        // adds cause for the failed one.
        OnCompleteDispatcher<Object> dispatcher = new OnCompleteDispatcher<>(DIRECT, failures::add);
        Task succeeded = new Task();
        succeeded.setResult("ok");
        dispatcher.onComplete(succeeded);
        dispatcher.onComplete(failed);
        assertEquals(List.of(cause), failures);
    }

    @Test
    public void latchWaiterReleasesOnFirstOutcome() throws InterruptedException {
        LatchWaiter onSuccess = new LatchWaiter(null);
        Task task = new Task();
        task.addOnCompleteListener(DIRECT, onSuccess);
        assertEquals(1, onSuccess.latch.getCount());
        task.setResult(null);
        // await with a zero timeout returns true only if the count is already zero, which shows
        // that setResult(null) opened the latch on this thread.
        assertTrue(onSuccess.latch.await(0, TimeUnit.SECONDS));

        LatchWaiter onFailure = new LatchWaiter(null);
        onFailure.onFailure(new Exception());
        onFailure.onSuccess("later");
        // Success after failure leaves the count at 0, because a CountDownLatch never goes below
        // zero, and it throws nothing.
        assertEquals(0, onFailure.latch.getCount());
    }
}
