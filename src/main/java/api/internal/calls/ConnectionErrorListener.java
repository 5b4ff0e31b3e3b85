package api.internal.calls;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;

/** Receives connection failures and listens for dialog cancellation. */
public abstract class ConnectionErrorListener extends com.google.android.gms.internal.mlkit_common.p_2
        implements DialogInterface.OnCancelListener {

  /**
   * Called with a failed connection result.
   *
   * @param connectionResult the failed result.
   */
  public abstract void onConnectionFailed(ConnectionResult connectionResult, int i);

}
