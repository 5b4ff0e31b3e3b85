/*
 * Keeps the callback given at construction in a public field. Running an instance ends in a thrown
 * exception rather than a call to that callback.
 */
package api.internal.calls;

public final class NullThrowingRunnable implements Runnable {
  public final androidx.compose.foundation.gestures.t_2 callback;

  public NullThrowingRunnable(ConnectionErrorListener connectionerrorlistener, androidx.compose.foundation.gestures.t_2 callback) {
    super();
    this.callback = callback;
  }

  @Override
  public final void run() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
