/*
 * Packs twenty-eight numbered deferred actions, plus a fallback, into one Runnable: the
 * constructor stores an integer selector and an untyped target, and run dispatches on the
 * selector. Each branch casts the target to the type it expects, so whoever posts the runnable
 * must pair each code with a matching target. Branches touch camera capture and video recording,
 * witness-list adapters, Sentry options and lifecycle hooks, profile installation and a coroutine
 * job. No state is shared between branches; each one reads and mutates only its own target.
 */
package app.taskdispatch

import android.content.Context

import androidx.camera.camera2.internal.ProcessingCaptureSession
import androidx.camera.camera2.internal.q_2
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.Timebase
import androidx.camera.video.Recorder
import androidx.camera.video.VideoEncoderSession
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.recyclerview.widget.RecyclerView

import b0.g0_2

import d0.a0_2
import d0.b0_2
import d0.x_2

import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.AppLifecycleIntegration
import io.sentry.android.core.performance.AppStartMetrics
import io.sentry.f0_2

import java.io.IOException
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.c1_2

import app.injection2.v2_2

import pl.velvenix.wfppit.ui.countries.cd.distribution.CDWitnessesListScreen
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby.NESearchByWitnessesListScreen
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsWitnessesListScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.WitnessesListScreen

/**
 * Runs one of several deferred actions on [target]; [code] selects which one.
 */
class TaskRunnable(@JvmField val code: Int, @JvmField val target: Any?) : Runnable {

    /**
     * Every cast here is unchecked, so a code paired with a target of the wrong type throws
     * ClassCastException when the runnable runs, not when it is built.
     */
    override fun run() {
        when (code) {
            0 -> (target as z8.d_2).a(true)
            1 -> androidx.activity.o_2.a(target as androidx.activity.o_2)
            2 -> (target as CallbackToFutureAdapter.c_2<*>).cancel(true)
            3 -> {
                // Only this branch casts to a nullable type, so a null target is accepted and
                // simply skipped.
                val job = target as c1_2?
                if (job != null) {
                    job.b(null)
                }
            }
            4 -> {
                val holder = target as androidx.camera.core.k_2
                // Both fields change under the holder's lock. F is cleared before f is called, so
                // a pending value is handed over once, even if this runnable is posted twice.
                synchronized(holder.E) {
                    holder.G = null
                    val pending: androidx.camera.core.l_2? = holder.F
                    if (pending != null) {
                        holder.F = null
                        holder.f(pending)
                    }
                }
            }
            5 -> {
                // The inner reference may be null, and then the branch does nothing.
                val innerTarget: x_2? = (target as d0.m_2).a.a
                if (innerTarget != null) {
                    innerTarget.f.b()
                }
            }
            6 -> (target as a0_2).c()
            7 -> {
                val item = target as b0_2
                item.f()
                item.d()
            }
            8 -> {
                // The adapter is null while no adapter is attached to the screen; then the branch
                // does nothing. Codes 17 to 19 follow the same pattern for other screens.
                val adapter: RecyclerView.Adapter<*>? = (target as WitnessesListScreen).adapter
                if (adapter != null) {
                    adapter.e()
                }
            }
            9 -> {
                val sentryOptions = target as SentryOptions
                // Hands every registered options observer the current release, ProGuard UUID, SDK
                // version, dist, environment, tags and session-replay value, in this order.
                for (observer: f0_2 in sentryOptions.optionsObservers) {
                    observer.g(sentryOptions.release)
                    observer.f(sentryOptions.proguardUuid)
                    observer.b(sentryOptions.sdkVersion)
                    observer.c(sentryOptions.dist)
                    observer.e(sentryOptions.environment)
                    observer.a(sentryOptions.tags)
                    observer.d(sentryOptions.sessionReplay.b)
                }
                val scopeObserver: io.sentry.cache.g_2? = sentryOptions.findPersistingScopeObserver()
                if (scopeObserver != null) {
                    // An IOException while clearing the queue is logged at ERROR and swallowed, so
                    // the nine per-file calls below still run.
                    try {
                        scopeObserver.b.a().clear()
                    } catch (ex: IOException) {
                        scopeObserver.a.logger.d(SentryLevel.ERROR, "Failed to clear breadcrumbs from file queue", ex)
                    }
                    scopeObserver.a("user.json")
                    scopeObserver.a("level.json")
                    scopeObserver.a("request.json")
                    scopeObserver.a("fingerprint.json")
                    scopeObserver.a("contexts.json")
                    scopeObserver.a("extras.json")
                    scopeObserver.a("tags.json")
                    scopeObserver.a("trace.json")
                    scopeObserver.a("transaction.json")
                }
            }
            10 -> (target as AppLifecycleIntegration).b()
            11 -> (target as AppStartMetrics).e()
            12 -> androidx.profileinstaller.c_2.b(
                target as Context,
                j5.c_2(0),
                androidx.profileinstaller.c_2.a,
                false
            )
            13 -> {
                val delegate = target as l9.i_2
                // The popup state is read once, so s and the stored field m get the same value.
                val popupShowing = delegate.h.isPopupShowing()
                delegate.s(popupShowing)
                delegate.m = popupShowing
            }
            14 -> (target as m0.m_2.a_2).a()
            15 -> {
                val item = target as m0.m_2
                // e runs only while the flag n is false.
                if (!item.n) {
                    item.e()
                }
            }
            16 -> (target as DeferrableSurface).b()
            17 -> {
                val witnessesAdapter: RecyclerView.Adapter<*>? = (target as CDWitnessesListScreen).witnessesAdapter
                if (witnessesAdapter != null) {
                    witnessesAdapter.e()
                }
            }
            18 -> {
                val witnessesAdapter: RecyclerView.Adapter<*>? = (target as NESearchByWitnessesListScreen).witnessesAdapter
                if (witnessesAdapter != null) {
                    witnessesAdapter.e()
                }
            }
            19 -> {
                val witnessAdapter: RecyclerView.Adapter<*>? = (target as TDScopecardsWitnessesListScreen).witnessAdapter
                if (witnessAdapter != null) {
                    witnessAdapter.e()
                }
            }
            20 -> {
                val source = target as androidx.camera.video.internal.encoder.a_2
                g0_2.a("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms")
                // The fallback runs only when the quirk lookup returns non-null for this class;
                // otherwise the timeout is just logged.
                if (u0.b_2.a.i(DeactivateEncoderSurfaceBeforeStopEncoderQuirk::class.java) != null) {
                    Recorder.k(source)
                }
            }
            21 -> {
                val setup: Recorder.a_2 = (target as androidx.camera.video.i_2).k
                // Retries only while d is false. The setup's request and timebase go into a new
                // callback, which is submitted to recorder.n() with recorder.d.
                if (!setup.d) {
                    g0_2.a("Recorder", "Retry setupVideo #" + setup.e)
                    val surfaceRequest: SurfaceRequest = setup.a
                    val timebase: Timebase = setup.b
                    val recorder: Recorder = setup.`this$0`
                    recorder.n().c(androidx.camera.video.h(setup, surfaceRequest, timebase), recorder.d)
                }
            }
            22 -> (target as VideoEncoderSession).k.b(null)
            23 -> {
                // LinkedHashSet iteration follows insertion order, so the elements are handled in
                // the order they were added.
                for (element in target as LinkedHashSet<androidx.camera.camera2.internal.o_2>) {
                    element.b().l(element)
                }
            }
            24 -> {
                val processingCaptureSession = target as ProcessingCaptureSession
                g0_2.a("ProcessingCaptureSession", "== deInitSession (id=" + processingCaptureSession.m + ")")
                processingCaptureSession.a.d()
            }
            25 -> {
                val session = target as q_2
                session.p(session)
            }
            26 -> {
                val usageControl = target as v2_2
                // The decrement is atomic, so concurrent runs each see a distinct result. For
                // example, from 1 the result is 0 and the normal message is logged; from 0 the
                // result is -1, which takes the "less than 0" branch.
                val decrementAndGet = (usageControl.m as AtomicInteger).decrementAndGet()
                if (decrementAndGet < 0) {
                    g0_2.e(
                        "VideoUsageControl",
                        "decrementUsage: mVideoUsage = " + decrementAndGet + ", which is less than 0!"
                    )
                } else {
                    g0_2.a("VideoUsageControl", "decrementUsage: mVideoUsage = " + decrementAndGet)
                }
            }
            27 -> {
                val encoderImpl = target as EncoderImpl
                val ordinal = encoderImpl.t.ordinal
                // Only ordinal 1 calls f, while ordinals 6 and 8 throw "Encoder is released".
                // Every other state leaves the encoder untouched.
                if (ordinal == 1) {
                    encoderImpl.f()
                } else if (ordinal == 6 || ordinal == 8) {
                    throw IllegalStateException("Encoder is released")
                }
            }
            else -> (target as EncoderImpl.b_2).a()
        }
    }
}
