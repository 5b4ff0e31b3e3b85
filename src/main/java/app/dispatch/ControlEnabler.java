package app.dispatch;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera2.CameraControlImpl;

import com.google.common.util.concurrent.ListenableFuture;

import futures.ChainedFuture;

import java.util.Objects;

import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.ScreenCallbackDispatcher;

/**
 * Applies a new active state to a {@link CameraControlState}.
 *
 * When the control becomes active while an update is pending, the camera update is started and
 * the pending flag is cleared. When the control becomes inactive, the waiting completer is failed.
 */
public final class ControlEnabler implements Runnable {
    public final CameraControlState control;
    public final boolean enabled;

    public ControlEnabler(final CameraControlState control, final boolean enabled) {
        this.control = control;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Only act when the active state actually changes.
        if (control.active != enabled) {
            control.active = enabled;
            if (control.active) {
                // An update requested while inactive only sets pendingUpdate; it starts here, on
                // the first activation after the request.
                if (control.pendingUpdate) {
                    CameraControlImpl camera = control.camera;
                    Objects.requireNonNull(camera);

                    ListenableFuture<Void> cancellationSignalFuture =
                            CallbackToFutureAdapter.getFuture(new ScreenCallbackDispatcher(14, camera));

                    // The TaskRunnable listener runs on the control's executor only after the
                    // camera update future finishes.
                    ChainedFuture.from(cancellationSignalFuture)
                            .addListener(new TaskRunnable(0, control), control.executor);

                    // Cleared after scheduling, so a later deactivate and reactivate does not
                    // start the same update again.
                    control.pendingUpdate = false;
                }
            } else {
                CameraControl.OperationCanceledException exception =
                        new CameraControl.OperationCanceledException(
                                "The camera control has became inactive.");
                // Nulled after failing, so a later deactivation or update does not fail the same
                // completer a second time.
                if (control.completer != null) {
                    control.completer.setException(exception);
                    control.completer = null;
                }
            }
        }
    }
}
