/*
 * Holds a BasePendingResult reachable only through this wrapper, so that the finalizer can act on
 * that result once the collector reclaims the wrapper.
 */
package api.internal.calls;

import com.google.android.gms.common.api.internal.BasePendingResult;

// On finalization passes the wrapped result's d to BasePendingResult.f.
public final class PendingResultReleaser {

  public PendingResultReleaser(BasePendingResult basePendingResult) {
    pendingResult = basePendingResult;
  }

  @Override
  public final void finalize() throws Throwable {
    BasePendingResult.f(pendingResult.d);
    super.finalize();
  }

  public final BasePendingResult pendingResult;
}
