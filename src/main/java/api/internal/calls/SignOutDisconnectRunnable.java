/*
 * When run, takes the ClientContext from the holder and passes e a message that starts with the
 * API client's runtime class name. A holder value of any other type fails with a
 * ClassCastException.
 */
package api.internal.calls;

import app.dispatch2.ResourceHolder;

/**
 * Disconnects the held client's API client because it was signed out.
 */
public final class SignOutDisconnectRunnable implements Runnable {

  public final ResourceHolder clientWrapper;

  public SignOutDisconnectRunnable(ResourceHolder clientWrapper) {
    this.clientWrapper = clientWrapper;
  }

  @Override
  public final void run() {
    com.google.android.gms.common.api.a_2.e_2 client = ((ClientContext) clientWrapper.value).apiClient;
    String message = client.getClass().getName() + " disconnecting because it was signed out.";
    client.e(message);
  }
}
