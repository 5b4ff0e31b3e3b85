package app.dispatch;

import androidx.camera.core.impl.utils.executor.SequentialExecutor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera2.CameraControlImpl;

import options.CaptureOptions;

/**
 * Holds the state of a camera control: whether it is active, whether a camera update is pending,
 * the capture request options and the completer waiting for the update.
 */
public final class CameraControlState {
    public final CameraControlImpl camera;
    /**
     * Tasks on a SequentialExecutor run one at a time in submission order.
     */
    public final SequentialExecutor executor;
    /**
     * At most one completer waits here, and it is null when none does. A new update fails and
     * replaces it, and deactivation fails and clears it.
     */
    public CallbackToFutureAdapter.Completer<Void> completer;
    /** Whether this camera control is active or not. */
    public boolean active = false;
    /** Whether a camera update is waiting for the control to become active. */
    public boolean pendingUpdate = false;
    /** Builder for the capture request options. */
    public CaptureOptions.Builder options = new CaptureOptions.Builder();

    public final Object lock = new Object();

    public CameraControlState(final CameraControlImpl camera, final SequentialExecutor executor) {
        this.camera = camera;
        this.executor = executor;
    }
}
