/*
 * Checks under Robolectric how StateBroadcaster manages its receiver. The receiver is registered
 * with the application only while there are listeners or keepAlive is set, and never twice. One
 * broadcast reaches every listener. updateRegistration applies each change to the listener set.
 */
package state.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StateBroadcasterTest {
    @Test
    public void keepsOneReceiverWhileNeededAndPassesStatesToAllListeners() {
        Application app = RuntimeEnvironment.getApplication();
        StateBroadcaster<String> broadcaster = new StateBroadcaster<String>(null, new IntentFilter("state"), app) {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The subclass supplies onReceive, so every listener gets the intent's "value"
                // extra.
                notifyListeners(intent.getStringExtra("value"));
            }
        };
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        StateListener<String> firstListener = first::add;
        broadcaster.listeners.add(firstListener);
        broadcaster.listeners.add(second::add);
        broadcaster.updateRegistration();
        broadcaster.updateRegistration();
        // Two updateRegistration calls in a row still leave exactly one receiver registered.
        assertEquals(1, shadowOf(app).getRegisteredReceivers().size());

        app.sendBroadcast(new Intent("state").putExtra("value", "on"));
        // The broadcast is delivered through the main looper, so idling it runs onReceive before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("on"), first);
        assertEquals(List.of("on"), second);

        broadcaster.listeners.remove(firstListener);
        broadcaster.updateRegistration();
        // One listener is left, so the receiver stays registered.
        assertEquals(1, shadowOf(app).getRegisteredReceivers().size());
        broadcaster.listeners.clear();
        broadcaster.updateRegistration();
        // With no listeners and keepAlive false, updateRegistration unregisters the receiver.
        assertEquals(0, shadowOf(app).getRegisteredReceivers().size());
        broadcaster.keepAlive = true;
        broadcaster.updateRegistration();
        // keepAlive on its own registers the receiver again.
        assertEquals(1, shadowOf(app).getRegisteredReceivers().size());
    }
}
