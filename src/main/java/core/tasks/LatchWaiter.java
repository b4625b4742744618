/*
 * Listener for both outcomes that opens a one-count latch on completion, so another thread can
 * wait.
 */
package core.tasks;

import java.util.concurrent.CountDownLatch;

public final class LatchWaiter implements SuccessListener, FailureListener {

    /**
     * With a count of one, the first callback opens it, and any later countDown has no effect.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    public LatchWaiter(byte[] unused) {}

    @Override
    public final void onSuccess(Object result) {
     latch.countDown();
    }

    @Override
    public final void onFailure(Exception e) {
      latch.countDown();

    }
}
