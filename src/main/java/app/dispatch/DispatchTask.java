/*
 * Packs a deferred call into a Runnable. The constructor stores an integer kind and two untyped
 * objects, and run() switches on kind, casts both objects to the types that branch expects, and
 * performs one short action with them. The actions range from camera-control option updates and
 * surface teardown to work-manager notifications, Sentry envelope delivery and recorder
 * source-state changes. Kinds 0 to 20 each have their own branch, and any other value falls to the
 * default buffer-state branch. If kind and the stored objects do not match, run() fails with a
 * ClassCastException. No state is kept between runs.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.view.Surface;

import androidx.camera.core.CameraControl;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.b1_2;
import androidx.camera.core.impl.h1_2;
import androidx.camera.core.impl.w0_2;
import androidx.camera.core.n_2;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoOutput;
import androidx.camera.video.internal.BufferProvider$State;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.room.y_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.a0_2;

import camera2.CameraControlImpl;

import cameracore.CameraLog;
import cameracore.ObservedValue;
import cameracore.ResultEvent;
import cameracore.SurfaceOutputTarget;

import capture.CaptureCompleteState;
import capture.CaptureNode;
import capture.OutputSurface;

import com.google.common.util.concurrent.ListenableFuture;

import compat.CameraDeviceCompat;
import compat.CaptureSessionCompat;

import effects.SurfaceEffect;

import futures.ChainedFuture;

import app.injection.DependencyBinder;

import io.sentry.SentryLevel;
import io.sentry.SpotlightIntegration;
import io.sentry.k4_2;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPOutputStream;

import kotlin.r_2;

import pipeline.PipelineResult;

import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.ScreenCallbackDispatcher;

import queries.GetCardByBarcodeUseCase;

import surfaces.DeferrableSurfaceCreator;

import threading.Threads;

import util.ValueConsumer;

/** Runs one of several small tasks, selected by {@code kind}, on a target and an argument. */
public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch taken in run(); the creator must pick the value whose branch expects the
     * runtime types of target and argument.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is target, kind, argument, which differs from the field order, so
     * callers must pass the integer second.
     */
    public DispatchTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0 installs a completer for a new set of control options. It marks an update
                // as pending and cancels any earlier completer. It starts the camera update at
                // once only when the control is active; otherwise the flag stays set and
                // ControlEnabler starts the update when the control turns active.
                CameraControlState ctrl = (CameraControlState) target;
                CallbackToFutureAdapter.Completer<Void> cfgBuilder =
                        (CallbackToFutureAdapter.Completer<Void>) argument;
                // mark an update as pending
                ctrl.pendingUpdate = true;

                // fail the previous completer before replacing it
                CameraControl.OperationCanceledException cancelEx =
                        new CameraControl.OperationCanceledException(
                                "Camera2CameraControl was updated with new options.");
                // An earlier caller still waiting is failed with OperationCanceledException, so at
                // most one completer is held and no older future is left unfinished.
                if (ctrl.completer != null) {
                    ctrl.completer.setException(cancelEx);
                    ctrl.completer = null;
                }
                // The new completer is stored even when the control is inactive; if the control
                // later turns inactive, ControlEnabler fails it.
                ctrl.completer = cfgBuilder;

                if (ctrl.active) {
                    CameraControlImpl camera = ctrl.camera;
                    Objects.requireNonNull(camera);

                    ListenableFuture<Void> cancellationSignalFuture =
                            CallbackToFutureAdapter.getFuture(new ScreenCallbackDispatcher(14, camera));

                    // The TaskRunnable with kind 0 receives the control state and runs on the
                    // control's sequential executor after the camera future finishes, so it is
                    // ordered with other work on that executor.
                    ChainedFuture.from(cancellationSignalFuture)
                            .addListener(new TaskRunnable(0, ctrl), ctrl.executor);

                    // Cleared only after the update has been started, so a later activation
                    // through ControlEnabler does not start the same update a second time.
                    ctrl.pendingUpdate = false;
                }
                break;
            }
            case 1: {
                DeferrableSurface surface = (DeferrableSurface) target;
                String stackTrace = (String) argument;
                // Kind 1 blocks on the surface's future e. It then calls e with a message, the
                // value of the shared counter n after it has been decremented, and the current
                // value of m.
                try {
                    surface.e.get();
                    surface.e("Surface terminated",
                            DeferrableSurface.n.decrementAndGet(),
                            DeferrableSurface.m.get());
                } catch (Exception e) {
                    // Any exception from the wait is logged together with the stack-trace text
                    // passed as the argument. It is then rethrown as an IllegalArgumentException
                    // wrapping the cause, with fields c and b read while holding the surface's
                    // lock a.
                    CameraLog.error("DeferrableSurface",
                            "Unexpected surface termination for " + surface + "\nStack Trace:\n"
                                    + stackTrace);

                    synchronized (surface.a) {
                        throw new IllegalArgumentException(
                                String.format("DeferrableSurface %s [closed: %b, use_count: %s] "
                                                + "terminated with unexpected exception.",
                                        surface, surface.c, surface.b),
                                e);
                    }
                }
                break;
            }
            case 2: {
                b1_2 fetcher = (b1_2) target;
                CallbackToFutureAdapter.Completer completer =
                        (CallbackToFutureAdapter.Completer) argument;
                // Kind 2 reads the current wrapper from fetcher.a.d(). A null wrapper fails the
                // completer. A non-null wrapper completes it with the wrapper's field a, so a
                // wrapper that holds null completes the future with null.
                b1_2.b_2 matchingValue = (b1_2.b_2) fetcher.a.d();
                if (matchingValue == null) {
                    completer.setException(
                            new IllegalStateException(
                                    "Observable has not yet been initialized with a value."));
                } else {
                    Object value = matchingValue.a;
                    completer.set(value);
                }
                break;
            }
            case 3: {
                Runnable task = (Runnable) target;
                y_2 lock = (y_2) argument;
                try {
                    // The finally makes lock.a() run even when the task throws; the exception
                    // still propagates out of run().
                    task.run();
                } finally {
                    lock.a();
                }
                break;
            }
            case 4: {
                androidx.work.impl.h processor = (androidx.work.impl.h) target;
                GetCardByBarcodeUseCase cardId = (GetCardByBarcodeUseCase) argument;
                // Iterates processor.j while holding processor.k, so code that takes the same lock
                // cannot change the list mid-loop; each listener receives the id with false.
                synchronized (processor.k) {
                    for (androidx.work.impl.b_2 listener
                            : (ArrayList<androidx.work.impl.b_2>) processor.j) {
                        listener.e(cardId, false);
                    }
                }
                break;
            }
            case 5: {
                WorkDatabase workDatabase = (WorkDatabase) target;
                a0_2 id = (a0_2) argument;
                // Kind 5 calls the static helper once for each string returned by C().d(), passing
                // the same id each time; an empty list does nothing.
                for (String failedId : (List<String>) workDatabase.C().d()) {
                    androidx.work.impl.utils.b_2.a(id, failedId);
                }
                break;
            }
            case 6: {
                ObservedValue session = (ObservedValue) target;
                w0_2.a_2 callback = (w0_2.a_2) argument;
                // A null session throws NullPointerException before the callback is reached.
                Objects.requireNonNull(session);
                callback.d(session);
                break;
            }
            case 7: {
                n_2.c_2 provider = (n_2.c_2) target;
                SurfaceRequest surfaceRequest = (SurfaceRequest) argument;
                provider.a(surfaceRequest);
                break;
            }
            case 8: {
                ValueConsumer consumer = (ValueConsumer) target;
                Surface surface = (Surface) argument;
                // Kind 8 wraps the surface in an event built with code 3 and hands that event to
                // the consumer.
                androidx.camera.core.d_2 event =
                        new androidx.camera.core.d_2(3, surface);
                consumer.accept(event);
                break;
            }
            case 9: {
                OutputSurface surfaceOutput = (OutputSurface) target;
                Bitmap map = (Bitmap) argument;
                CaptureCompleteState state = surfaceOutput.state;
                // The main-thread check comes before the closed flag is read. Once the state is
                // closed, the bitmap is dropped and the node's executor is not used.
                Threads.checkMainThread();
                if (!state.closed) {
                    CaptureNode holder = state.node;
                    // The bitmap is processed on the node's own executor by a TaskRunnable of kind
                    // 6, not on the calling thread.
                    holder.getExecutor().execute(
                            new TaskRunnable(holder, 6, map));
                }
                break;
            }
            case 10: {
                CaptureNode surface = (CaptureNode) target;
                androidx.camera.core.l_2 videoFrame = (androidx.camera.core.l_2) argument;
                // Kind 10 calls prepare() on the node; the null checks that follow only throw and
                // change nothing else.
                surface.prepare();
                Objects.requireNonNull(surface);
                Objects.requireNonNull(videoFrame);
                break;
            }
            case 11: {
                io.sentry.i_2 integration = (io.sentry.i_2) target;
                k4_2 userFeedback = (k4_2) argument;
                integration.f(userFeedback);
                break;
            }
            case 12: {
                SpotlightIntegration client = (SpotlightIntegration) target;
                DependencyBinder envelope = (DependencyBinder) argument;
                try {
                    // Kind 12 sends a Sentry envelope to Spotlight. Without options c, the
                    // IllegalArgumentException below is caught by the outer catch and logged. The
                    // URL is the configured Spotlight URL when one is set; otherwise it is one of
                    // two fixed local stream addresses, chosen by the flag io.sentry.util.h.a.
                    if (client.c != null) {
                        HttpURLConnection connection = SpotlightIntegration.b(
                                client.c.getSpotlightConnectionUrl() != null
                                        ? client.c.getSpotlightConnectionUrl()
                                        : io.sentry.util.h.a
                                                ? "http://10.0.2.2:8969/stream"
                                                : "http://localhost:8969/stream");
                        // try-with-resources closes gzip and then os before the catch and finally
                        // run, so the gzip trailer is written before the response code is read.
                        try (OutputStream os = connection.getOutputStream();
                                GZIPOutputStream gzip = new GZIPOutputStream(os)) {
                            client.c.getSerializer().b(envelope, gzip);
                        } catch (Throwable e) {
                            client.k
                                    .d(
                                            SentryLevel.ERROR,
                                            "An exception occurred while submitting the envelope to the Sentry server.",
                                            e);
                        } finally {
                            // An IOException from getResponseCode leaves this finally block and is
                            // logged by the outer catch as a connection error.
                            client.k
                                    .h(
                                            SentryLevel.DEBUG,
                                            "Envelope sent to spotlight: %d",
                                            connection.getResponseCode());
                            SpotlightIntegration.a(connection);
                        }
                    } else {
                        throw new IllegalArgumentException(
                                "SentryOptions are required to send envelopes.");
                    }
                } catch (Exception e) {
                    client.k.d(
                            SentryLevel.ERROR,
                            "An exception occurred while creating the connection to spotlight.",
                            (Throwable) e);
                }
                break;
            }
            case 13: {
                io.sentry.cache.g_2 persister = (io.sentry.cache.g_2) target;
                io.sentry.protocol.a0_2 newUser = (io.sentry.protocol.a0_2) argument;
                // Kind 13 uses a null user to mean removal: a() deletes the stored user.json, and
                // any other value is written to that file by f().
                if (newUser == null) {
                    persister.a("user.json");
                } else {
                    persister.f(newUser, "user.json");
                }
                break;
            }
            case 14: {
                kotlinx.coroutines.selects.d_2 scope = (kotlinx.coroutines.selects.d_2) target;
                kotlinx.coroutines.selects.a_2 select = (kotlinx.coroutines.selects.a_2) argument;
                // Kind 14 forwards the select to scope.b together with the constant r_2.a.
                scope.b(select, r_2.a);
                break;
            }
            case 15: {
                PipelineResult imgCapture = (PipelineResult) target;
                AtomicReference outputRef = (AtomicReference) argument;
                // The consumer is read from the reference when the task runs, not when it is
                // created, so a consumer swapped in after queueing receives the event; a null
                // reference causes a NullPointerException.
                ValueConsumer consumer = (ValueConsumer) outputRef.get();
                ResultEvent output = new ResultEvent(imgCapture);
                consumer.accept(output);
                break;
            }
            case 16: {
                SurfaceEffect effect = (SurfaceEffect) target;
                SurfaceOutputTarget surfaceRequest = (SurfaceOutputTarget) argument;
                // Kind 16 obtains a Surface from the request on the effect's executor, with a
                // DeferrableSurfaceCreator of kind 1 as its callback. It attaches the surface to
                // the processor and records it in the surfaces map, keyed by the request.
                Surface surface =
                        surfaceRequest.getSurface(
                                effect.executor,
                                new DeferrableSurfaceCreator(
                                        effect, 1, surfaceRequest));
                effect.processor.attachSurface(surface);
                effect.surfaces.put(surfaceRequest, surface);
                break;
            }
            case 17: {
                Executor executor = (Executor) target;
                Runnable task = (Runnable) argument;
                // Kind 17 only re-posts the task onto the given executor, moving it to that
                // executor's thread.
                executor.execute(task);
                break;
            }
            case 18: {
                Recorder recorder = (Recorder) target;
                VideoOutput.SourceState initialState = (VideoOutput.SourceState) argument;
                // The new state is stored before the comparison, so even the early return below
                // leaves recorder.w updated.
                VideoOutput.SourceState oldState = recorder.w;
                recorder.w = initialState;
                if (oldState != initialState) {
                    CameraLog.debug(
                            "Recorder",
                            "Video source has transitioned to state: " + initialState);
                    if (initialState == VideoOutput.SourceState.INACTIVE) {
                        // While q is set, an INACTIVE source skips all cleanup, and run() returns
                        // at once.
                        if (recorder.q != null) {
                            return;
                        }
                        Recorder.a_2 pendingRecording = recorder.A;
                        if (pendingRecording != null) {
                            // Flag d is set at most once. The timeout future is cancelled without
                            // interrupting and cleared, then the pending recording is dropped and
                            // m() runs.
                            if (!pendingRecording.d) {
                                pendingRecording.d = true;
                                Future<?> timeout = pendingRecording.f;
                                if (timeout != null) {
                                    timeout.cancel(false);
                                    pendingRecording.f = null;
                                }
                            }
                            recorder.A = null;
                        }
                        recorder.m();
                    } else if (initialState == VideoOutput.SourceState.ACTIVE_NON_STREAMING) {
                        Future<?> stopFuture = recorder.x;
                        // cancel(false) returns true only if the stop future had not finished yet.
                        // For example, an unfinished future gives true, and Recorder.k is called
                        // with the encoder; a finished one gives false, and the encoder is left
                        // alone.
                        if (stopFuture != null && stopFuture.cancel(false)) {
                            EncoderImpl encoder = recorder.s;
                            if (encoder != null) {
                                Recorder.k(encoder);
                            }
                        }
                    }
                } else {
                    // Repeating the same state only logs, so duplicate notifications have no other
                    // effect.
                    CameraLog.debug(
                            "Recorder",
                            "Video source transitions to the same state: " + initialState);
                }
                break;
            }
            case 19: {
                CaptureSessionCompat.StateCallbackWrapper cb =
                        (CaptureSessionCompat.StateCallbackWrapper) target;
                CameraCaptureSession session = (CameraCaptureSession) argument;
                // Kinds 19 and 20 unwrap the compat wrapper and call its inner callback directly
                // on the current thread.
                cb.callback.onCaptureQueueEmpty(session);
                break;
            }
            case 20: {
                CameraDeviceCompat.StateCallbackWrapper cb =
                        (CameraDeviceCompat.StateCallbackWrapper) target;
                CameraDevice device = (CameraDevice) argument;
                cb.callback.onDisconnected(device);
                break;
            }
            default: {
                // Reached by every kind outside 0 to 20, for example 21; it passes the
                // buffer-provider state to cb.a.
                h1_2.a_2 cb = (h1_2.a_2) target;
                BufferProvider$State state = (BufferProvider$State) argument;
                cb.a(state);
                break;
            }
        }
    }
}
