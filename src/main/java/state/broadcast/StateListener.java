/*
 * Callback that StateBroadcaster.notifyListeners invokes with each new state.
 */
package state.broadcast;

public interface StateListener<StateT> {
  void onStateChanged(StateT state);
}
