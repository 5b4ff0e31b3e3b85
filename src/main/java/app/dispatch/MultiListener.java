/*
 * Implements three callback interfaces in one class whose behaviour is chosen by kind, using two
 * untyped objects given to the constructor. a(span) compares the span with an expected span and
 * calls s() on a match. attachCompleter either stores the completer or passes it to later work,
 * and returns a label for the resulting future. j(scope) ignores kind.
 */
package app.dispatch;

import android.content.Context;
import android.os.SystemClock;
import android.view.Surface;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.d0_2;

import binding.PendingValue;

import callbacks.CompleterCallback;

import cameracore.CameraLog;

import io.sentry.SentryOptions;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.j0_2;
import io.sentry.p2_2;
import io.sentry.q2_2;
import io.sentry.u0_2;
import io.sentry.util.l_2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import util.ValuePair;

/** Shared listener and future resolver whose behaviour is selected by {@code kind}. */
public final class MultiListener
        implements CallbackToFutureAdapter.Resolver, p2_2.c_2, q2_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * As in DispatchTask, kind is the second parameter; the first and second objects must suit the
     * branch that kind selects.
     */
    public MultiListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void a(u0_2 span) {
        // Kind 4 compares the span with the stored expected span; every other kind compares it
        // with the gesture listener's field e, read at call time. Both comparisons use identity,
        // not equals.
        switch (kind) {
            case 4: {
                u0_2 expected = (u0_2) first;
                j0_2 callback = (j0_2) second;
                if (span == expected) {
                    callback.s();
                }
                return;
            }
            default:
                SentryGestureListener gl = (SentryGestureListener) first;
                j0_2 cb = (j0_2) second;
                if (span == gl.e) {
                    cb.s();
                }
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer holder) {
        switch (kind) {
            case 1: {
                CameraX cx = (CameraX) first;
                Context ctx = (Context) second;
                // Kind 1 records the start time from elapsedRealtime and queues the initialization
                // task on CameraX's executor d. The completer goes to that task, so this method
                // returns at once with only the label.
                Executor executor = cx.d;
                long startTimeMillis = SystemClock.elapsedRealtime();
                executor.execute(
                        new androidx.camera.core.f_2(1,
                                startTimeMillis,
                                ctx,
                                cx,
                                holder,
                                executor));

                return "CameraX initInternal";
            }
            case 2: {
                AtomicReference<CallbackToFutureAdapter.Completer> completerRef =
                        (AtomicReference<CallbackToFutureAdapter.Completer>) first;
                String debugTag = (String) second;
                // Kind 2 stores the completer so the owner of the reference can complete it later.
                // The label appends to the tag: "scan" becomes "scan-cancellation".
                completerRef.set(holder);
                return debugTag + "-cancellation";
            }
            case 8: {
                PendingValue helper = (PendingValue) first;
                // Kind 8 cancels the previous pending completer and then replaces the pair, so
                // only the most recent request can still complete.
                ValuePair previous = helper.pending;
                if (previous != null) {
                    ((CallbackToFutureAdapter.Completer) previous.first).setCancelled();
                }
                Object value = second;

                ValuePair newPending = new ValuePair<>(holder, value);

                helper.pending = newPending;

                return "PendingValue " + value;
            }
            default: {
                androidx.camera.view.e_2 surface = (androidx.camera.view.e_2) first;
                Surface surfaceToProvide = (Surface) second;
                CameraLog.debug("TextureViewImpl", "Surface set on Preview.");

                // The default branch hands the surface to request h, with a CompleterCallback of
                // kind 1 that wraps the completer, so the future finishes through that callback.
                surface.h.b(
                        surfaceToProvide, io.sentry.config.b_2.h(), new CompleterCallback(1, holder));

                return "provideSurface[request=" + surface.h + " surface=" + surfaceToProvide + "]";
            }
        }
    }

    @Override
    public void j(j0_2 scope) {
        l_2.a_2 sameAccessor = (l_2.a_2) first;
        SentryOptions options = (SentryOptions) second;
        // Stores the result of scope.H in the accessor's field a; the d0_2 passed in carries the
        // scope and the options.
        sameAccessor.a = scope.H(new d0_2(scope, 5, options));
    }
}
