/*
 * Abstract base that holds the request code and declares how a call runs on a client, fails with a
 * Status or an exception, and updates listener state.
 */
package api.internal.calls;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Base for calls that run against a connected client.
 */
public abstract class RemoteCallDispatcher {

  /** Kind of call; 2 marks a best-effort write. */
  public final int requestCode;

  public RemoteCallDispatcher(int requestCode) {
    this.requestCode = requestCode;
  }

  /**
   * Builds status code 19 with the message "SimpleName: localized message". For example, an
   * exception with no message gives "TransactionTooLargeException: null".
   */
  public static Status statusFromRemoteException(RemoteException exception) {
    return new Status(
        19, exception.getClass().getSimpleName() + ": " + exception.getLocalizedMessage(), null, null);
  }

  public abstract void failWith(Status status);

  public abstract void failWithException(Exception exception);

  public abstract void execute(ClientContext context) throws DeadObjectException;

  public abstract void updateListenerState(
      ModifyIdArgs listenerMap, boolean enabled);

}
