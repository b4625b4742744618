/*
 * Base for turning system broadcasts into typed state events for listeners. Subclasses implement
 * onReceive and push states through notifyListeners. updateRegistration keeps a StateReceiver for
 * this object registered with the filter while keepAlive is set or listeners exist, and
 * unregisters it otherwise.
 */
package state.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import core.internal.Registry;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class StateBroadcaster<StateT> {
    public final Context context;
    public final IntentFilter filter;
    public final Set<StateListener<StateT>> listeners = new HashSet<>();
    public final Registry registry;

    public StateReceiver receiver = null;
    public volatile boolean keepAlive = false;

    public StateBroadcaster(Registry registry, IntentFilter filter, Context context) {
      this.registry = registry;
      this.filter = filter;
      Context applicationContext = context.getApplicationContext();
      // getApplicationContext can return null; in that case the given context is kept.
      this.context = applicationContext != null ? applicationContext : context;
    }

  public abstract void onReceive(Context context, Intent intent);

  public final synchronized void notifyListeners(StateT state) {
      // Iterates over a copy, so a callback that adds or removes listeners cannot cause a
      // ConcurrentModificationException.
      Iterator<StateListener<StateT>> listenerIterator = new HashSet<>(this.listeners).iterator();


      while(listenerIterator.hasNext()) {
        StateListener<StateT> listener = listenerIterator.next();

        listener.onStateChanged(state);
      }

    }

  /**
   * Call after changing listeners or keepAlive. The two conditions are exact opposites, so only
   * one branch acts, and the receiver null checks stop a double register or unregister.
   */
  public final void updateRegistration() {
      if( !this.keepAlive && this.listeners.isEmpty() ) {

          if( this.receiver != null ) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
          }

      }
      if( this.keepAlive || !this.listeners.isEmpty() ){

        if( this.receiver == null ) {
          StateReceiver receiver = new StateReceiver(this);

          this.receiver = receiver;
          this.context.registerReceiver(receiver, this.filter);
        }

      }

    }

}
