/*
 * Relays each state change to the owner's Handler as a message with what 1 and the boolean boxed
 * as obj.
 */
package api.internal.calls;

import android.os.Handler;

/**
 * Forwards state changes to the owner's handler as message 1.
 */
public final class HandlerStateNotifier implements BaseFragment.Listener {
  public final ObserverCallback owner;

  public HandlerStateNotifier(ObserverCallback owner) {
    this.owner = owner;
  }

  @Override
  public final void onStateChanged(boolean foreground) {
    Handler handler = owner.handler;
    handler.sendMessage(handler.obtainMessage(1, foreground));
  }
}
