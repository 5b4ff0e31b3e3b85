/*
 * Fits where a ConnectionErrorListener is required but neither a failed connection nor a cancelled
 * dialog should cause any reaction.
 */
package api.internal.calls;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;

/**
 * {@link ConnectionErrorListener} whose handlers do nothing.
 */
public final class ResolutionDialogHandler extends ConnectionErrorListener {

  @Override
  public final void onConnectionFailed(ConnectionResult result, int i) {
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
  }
}
