/*
 * Robolectric shadow over ProcessCameraProvider that hands out a camera on binding. The bound
 * camera sits in the static field camera, which tests read and which @Resetter clears between
 * tests. bindToLifecycle reuses the current camera unless its state is CLOSED, in which case it
 * builds a new one. unbindAll posts CLOSED to that state, so a bind after the post has run gets a
 * fresh camera. StandInCamera serves as the Camera, its control and its info at once, and records
 * torch requests in a public field.
 */
package pl.velvenix.wfppit;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraConfigs;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Test stand-in for the device's camera, which this machine lacks: CameraX starts with no camera,
 * so binding use cases to the back camera finds none. Here binding gives a camera that opens, takes
 * torch and zoom requests, and closes once everything is unbound; it sends no frames (a test hands
 * a code to the scanner's analyzer callbacks as a read frame would). Registered in
 * robolectric.properties, with androidx.camera.lifecycle among the instrumented packages.
 */
@Implements(ProcessCameraProvider.class)
public class CameraShadow {
    /** The camera bound last, with its torch. */
    public static StandInCamera camera;

    /**
     * Robolectric calls this between tests, so a camera bound in an earlier test is never reused.
     */
    @Resetter
    public static void reset() {
        camera = null;
    }

    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // postValue is asynchronous. Until the main looper runs the posted CLOSED, the state still
        // reads OPEN, so a bind right after unbindAll without idling reuses the old camera.
        if (camera == null || camera.state.getValue().getType() == CameraState.Type.CLOSED) {
            camera = new StandInCamera(selector);
        }
        return camera;
    }

    @Implementation
    protected void unbindAll() {
        // With nothing bound, unbinding does nothing.
        if (camera != null) {
            camera.state.postValue(CameraState.create(CameraState.Type.CLOSED));
        }
    }

    public static class StandInCamera implements Camera, CameraControl, CameraInfo {
        public boolean torch;
        /**
         * Starts OPEN. The only change it gets is CLOSED, posted by unbindAll.
         */
        final MutableLiveData<CameraState> state = new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN));
        private final CameraSelector selector;

        StandInCamera(CameraSelector selector) {
            this.selector = selector;
        }

        @Override public CameraControl getCameraControl() { return this; }
        @Override public CameraInfo getCameraInfo() { return this; }
        @Override public CameraConfig getExtendedConfig() { return CameraConfigs.defaultConfig(); }

        /**
         * Records the request, and the future is already complete, so listeners run without
         * waiting.
         */
        @Override public ListenableFuture<Void> enableTorch(boolean torch) {
            this.torch = torch;
            return Futures.immediateFuture(null);
        }
        @Override public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
            return Futures.immediateFuture(FocusMeteringResult.emptyInstance());
        }
        @Override public ListenableFuture<Void> cancelFocusAndMetering() { return Futures.immediateFuture(null); }
        @Override public ListenableFuture<Void> setZoomRatio(float ratio) { return Futures.immediateFuture(null); }
        @Override public ListenableFuture<Void> setLinearZoom(float zoom) { return Futures.immediateFuture(null); }
        /**
         * The requested index is reported back as the applied one.
         */
        @Override public ListenableFuture<Integer> setExposureCompensationIndex(int index) { return Futures.immediateFuture(index); }

        /**
         * Always 90, whatever relativeRotation is asked for.
         */
        @Override public int getSensorRotationDegrees() { return 90; }
        @Override public int getSensorRotationDegrees(int relativeRotation) { return 90; }
        @Override public boolean hasFlashUnit() { return true; }
        /**
         * A new LiveData on each call, holding 1 or 0 from torch at that moment. Later enableTorch
         * calls do not update one already handed out.
         */
        @Override public LiveData<Integer> getTorchState() { return new MutableLiveData<>(torch ? 1 : 0); }
        /**
         * Holds no value, so observers get no zoom state.
         */
        @Override public LiveData<ZoomState> getZoomState() { return new MutableLiveData<>(); }
        @Override public ExposureState getExposureState() { return null; }
        @Override public LiveData<CameraState> getCameraState() { return state; }
        @Override public String getImplementationType() { return IMPLEMENTATION_TYPE_FAKE; }
        @Override public CameraSelector getCameraSelector() { return selector; }
    }
}
