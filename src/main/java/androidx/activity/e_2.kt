/*
 * Acts as a single Runnable type for many unrelated deferred actions: c picks one branch in run,
 * and k is the object that branch works on. Each branch casts k to the type it expects, so a
 * mismatched pair fails with ClassCastException when run. Most branches do one call; the longer
 * ones tear down listeners and callbacks, and update lifecycle, profiler or camera state. Any c
 * outside 0–25 falls through to showing the soft keyboard for a View. The secondary constructor
 * always builds the case-4 runner.
 */
package androidx.activity

import android.app.Activity
import android.hardware.camera2.CameraDevice
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import capture.CaptureRequestCallback

import com.google.android.material.button.MaterialButton
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout

import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.NetworkBreadcrumbsIntegration
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration
import io.sentry.android.core.performance.AppStartMetrics

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicInteger

import logging.ScreenInjectorBuilder
import app.injection.ScannerCamera
import session.SessionController
import surfaces.ProcessedSurface
import surfaces.SurfaceSession
import app.injection2.VideoUsageControl

/**
 * c and k never change after construction, so the same instance repeats the same action each time
 * it is run.
 */
class e_2(@JvmField val c: Int, @JvmField val k: Any?) : Runnable {

    override fun run() {
        when (this.c) {
            0 -> (this.k as l_2).invalidateOptionsMenu()
            1 -> (this.k as Camera2CameraImpl.b_2).a()
            2 -> {
                // ON_PAUSE is sent only while field k is zero, and it sets m.
                val processLifecycleOwner = this.k as ProcessLifecycleOwner
                val registry = processLifecycleOwner.p
                if (processLifecycleOwner.k == 0) {
                    processLifecycleOwner.m = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP also needs c to be zero and m to be true, so a stop can only follow a
                // pause from this run or an earlier one; n records that the stop was sent.
                if (processLifecycleOwner.c == 0 && processLifecycleOwner.m) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    processLifecycleOwner.n = true
                }
            }
            3 -> (this.k as androidx.camera.core.n_2).p()
            4 -> {
                // The callback gets begin and then finish, and the runner always throws
                // afterwards, so whoever runs it sees the exception after both calls.
                this.k as CaptureRequestCallback
                this.k.begin()
                this.k.finish()
                throw IllegalStateException("One and only one callback is allowed.")
            }
            // Passing true lets the cancel interrupt the task if it is already running.
            5 -> (this.k as ScheduledFuture<*>).cancel(true)
            6 -> {
                val sideSheetBehavior = this.k as SideSheetBehavior.c_2
                // b is cleared first, so if a is called below it sees the flag reset.
                sideSheetBehavior.b = false
                val behavior = sideSheetBehavior.`this$0`
                val viewDragHelper = behavior.s
                // While the drag helper keeps settling, the stored value a is passed to a again;
                // only when settling has ended and r equals 2 is it handed to x instead.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    sideSheetBehavior.a(sideSheetBehavior.a)
                } else if (behavior.r == 2) {
                    behavior.x(sideSheetBehavior.a)
                }
            }
            7 -> {
                this.k as SentryOptions
                this.k.loadLazyFields()
            }
            8 -> {
                this.k as io.sentry.android.core.c_2
                val activitiesWithOngoingTransactions = this.k.a.a.c
                // Iterating from the end means removeAt never shifts an index still to be visited:
                // with three entries, removing index 2 and then 1 leaves index 0 valid. Entries
                // whose referent is already gone are skipped and kept.
                for (i2 in activitiesWithOngoingTransactions.size - 1 downTo 0) {
                    val weakReference = activitiesWithOngoingTransactions[i2]
                    val activity = weakReference.get() as Activity?
                    if (weakReference.get() != null) {
                        activity!!.window.removeOnFrameMetricsAvailableListener(this.k.a.a.d)
                        activitiesWithOngoingTransactions.removeAt(i2)
                    }
                }
            }
            9 -> {
                this.k as io.sentry.android.core.l_2
                this.k.a(null, true)
            }
            10 -> {
                this.k as NetworkBreadcrumbsIntegration
                // The lock is held for the whole teardown; if anything throws, a failure while
                // closing it is attached as suppressed, so the original error is the one rethrown.
                val lockScope = this.k.n.a()
                try {
                    if (this.k.q != null) {
                        val context = this.k.c
                        val logger = this.k.m
                        val networkCallback = this.k.q
                        // When no current network is found, the unregister step is skipped, but
                        // the log line still runs and q is still cleared.
                        val currentNetwork = io.sentry.android.core.internal.util.a_2.e(context, logger)
                        if (currentNetwork != null) {
                            try {
                                // A failed unregister is only logged at WARNING level; the
                                // teardown carries on.
                                currentNetwork.unregisterNetworkCallback(networkCallback)
                            } catch (e: Throwable) {
                                logger.d(SentryLevel.WARNING, "unregisterNetworkCallback failed", e)
                            }
                        }
                        this.k.m.h(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration removed.")
                    }
                    this.k.q = null
                } catch (e: Throwable) {
                    try {
                        lockScope.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    throw e
                }
                lockScope.close()
            }
            11 -> {
                this.k as SystemEventsBreadcrumbsIntegration
                val receiver = this.k.m
                if (receiver != null) {
                    // m is cleared even when it was already null, so later runs do nothing.
                    ProcessLifecycleOwner.s.p.c(receiver)
                }
                this.k.m = null
            }
            12 -> {
                this.k as AppStartMetrics
                // Nothing happens unless counter w reads zero. The profiler is closed only if it
                // is running, and the span is ended only if its s is set; each field is nulled
                // after being handled.
                if (this.k.w.get() == 0) {
                    this.k.k = false
                    val androidContinuousProfiler = this.k.r
                    if (androidContinuousProfiler != null && androidContinuousProfiler.isRunning) {
                        this.k.r.close()
                        this.k.r = null
                    }
                    val span = this.k.s
                    if (span != null && span.s) {
                        span.e(true)
                        this.k.s = null
                    }
                }
            }
            13 -> {
                MaterialButton.a(this.k as MaterialButton)
            }
            14 -> {
                this.k as TextInputLayout
                this.k.o.requestLayout()
            }
            15 -> {
                val toolbar = this.k as Toolbar
                // Each step is null-checked, so a toolbar with no V, or a V with no k, is left
                // alone.
                var closeItemLayout: androidx.appcompat.view.menu.h? = null
                val runnable = toolbar.V
                if (runnable != null) {
                    closeItemLayout = runnable.k
                }
                if (closeItemLayout != null) {
                    closeItemLayout.collapseActionView()
                }
            }
            16 -> {
                val captureSession = this.k as SurfaceSession
                // closed is set before notifyClosed so anything notified already sees the session
                // as closed.
                captureSession.closed = true
                captureSession.notifyClosed()
            }
            17 -> {
                (this.k as DeferrableSurface).a()
            }
            18 -> {
                (this.k as ProcessedSurface.Connection).disconnect()
            }
            19 -> {
                val outputs = (this.k as SurfaceProcessorNode).c
                if (outputs != null) {
                    @Suppress("UNCHECKED_CAST")
                    for (surface in outputs.values as Collection<ProcessedSurface>) {
                        surface.invalidate()
                    }
                }
            }
            20 -> {
                val scannerCamera = this.k as ScannerCamera
                val cameraProvider = scannerCamera.cameraProvider
                try {
                    // f() runs before the new binding is made. Any Exception is logged and leaves
                    // camera unchanged, while an Error still propagates.
                    cameraProvider.f()
                    scannerCamera.camera = cameraProvider.c(
                        scannerCamera.lifecycleOwner,
                        scannerCamera.cameraSelector,
                        scannerCamera.preview,
                        scannerCamera.barcodeAnalysis
                    )
                }
                catch (e: Exception) {
                    scannerCamera.logger.error("Use case binding failed", e)
                }
            }
            21 -> {
                val fragment = this.k as Fragment
                val controller = fragment.b0
                val savedState = fragment.n
                // The saved state is restored once and then dropped, so a repeat run restores null
                // instead of the same state again.
                controller.registry.restore(savedState)
                fragment.n = null
            }
            22 -> {
                (this.k as CameraDevice).close()
            }
            23 -> {
                (this.k as SessionController.Callback).listener.onClosed()
            }
            24 -> {
                this.k as VideoUsageControl
                // incrementAndGet returns the new count, so the first run logs 1 when the counter
                // starts at 0.
                val videoUsage = (this.k.usageCounter as AtomicInteger).incrementAndGet()
                ScreenInjectorBuilder.log("VideoUsageControl", "incrementUsage: mVideoUsage = $videoUsage")
            }
            25 -> {
                this.k as EncoderImpl
                // B is set whether or not A is true; stop and g run only when A is also set.
                this.k.B = true
                if (this.k.A) {
                    this.k.e.stop()
                    this.k.g()
                }
            }
            else -> {
                // This default branch takes every c outside 0–25, including negative values.
                this.k as View
                val inputMethodManager = this.k.context.getSystemService(InputMethodManager::class.java)
                // The !! throws if the service lookup returns null; flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                inputMethodManager!!.showSoftInput(this.k, 1)
            }
        }
    }

    /**
     * Always selects case 4 with the callback as k; the exception argument is not kept.
     */
    constructor(callback: CaptureRequestCallback, exception: ImageCaptureException) : this(4, callback)
}
