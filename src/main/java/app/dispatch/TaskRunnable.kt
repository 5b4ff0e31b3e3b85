/*
 * Runs one of many small actions, selected by an integer kind, against a single target object
 * given at construction. Each run casts the target to the type its kind expects, so a mismatched
 * pair fails with ClassCastException at run time rather than at construction. Several kinds hand
 * further work to other executors or handlers through CaseRunnable, TokenRecordRunnable or
 * UnregisterCallbacksRunnable. Kind 24 is the only one routed through a private helper, and it
 * posts kind 25 of CaseRunnable afterwards.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.MotionEvent
import androidx.camera.core.p_2
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.camera.video.j_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import app.animation.AnimationFrameLoop
import app.animation.RunnableFrameCallback
import app.checks.Checks
import app.functions.SelectorFunction
import app.injection.ScannerCamera
import app.lifecycle.Restartable
import app.mapping.DomainMapper
import app.processing.DeferredCloser
import app.recreate.ActivityRestarter
import app.recreate.TokenRecordRunnable
import app.recreate.UnregisterCallbacksRunnable
import app.session.ScrollSizeState
import app.state.StateStore
import app.surface.SurfaceLink
import app.tasks.CaseRunnable
import app.tracing.TraceLabels
import app.typeface.FontFiles
import app.typeface.TypefaceFactory
import b0.z_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.timepicker.e_2
import io.sentry.android.core.AppLifecycleIntegration
import io.sentry.android.core.a_2
import io.sentry.android.core.performance.AppStartMetrics
import io.sentry.config.b_2
import io.sentry.hints.m_2
import io.sentry.x2_2
import java.io.File
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsWitnessesListScreen

/**
 * Holds no state beyond kind and target, so one instance can be posted and run repeatedly; whether
 * a repeat is harmless depends on the kind.
 */
class TaskRunnable
@JvmOverloads
constructor(
    val kind: Int,
    val target: Any?,
) : java.lang.Runnable {

    // The third argument is not stored.
    constructor(target: Any?, kind: Int, ignored: Any?) : this(kind, target)

    // Any kind outside 0 to 25 falls to the else branch, which expects an
    // io.sentry.android.core.d_2 target.
    override fun run() {
        when (kind) {
            // The completer is cleared after being completed, so a second run finds it null and
            // does nothing.
            0 -> { val state = target as CameraControlState; state.completer?.let { it.b(null); state.completer = null } }
            1 -> {
                val view = target as AndroidComposeView
                view.M0 = false
                // The !! throws if no event is held, and the next check throws if the held event
                // is anything other than a hover exit.
                val ev = view.E0!!
                if (ev.actionMasked != MotionEvent.ACTION_HOVER_EXIT) throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                view.Y(ev)
            }
            2 -> {
                val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
                // Each trace section is ended in a finally block, so a throw inside cannot leave a
                // section open; the T flag is cleared only when both steps return normally.
                Trace.beginSection("measureAndLayout")
                try { delegate.n.a(true) } finally { Trace.endSection() }
                Trace.beginSection("checkForSemanticsChanges")
                try { delegate.n() } finally { Trace.endSection() }
                delegate.T = false
            }
            3 -> (target as java.util.concurrent.atomic.AtomicBoolean).set(true)
            4 -> (target as e_2).h()
            5 -> (target as p_2?)?.b()
            // Stop must come before start, so the target is restarted rather than started twice.
            6 -> { val t = target as Restartable; t.stop(); t.start() }
            7 -> {
                (target as File).listFiles()?.forEach { f ->
                    if (f.lastModified() < x2_2.f - java.util.concurrent.TimeUnit.MINUTES.toMillis(5L)) {
                        m_2.l(f)
                    }
                }
            }
            8 -> { val a = target as a_2; a.r = SystemClock.uptimeMillis(); a.s.set(false) }
            9 -> (target as AppLifecycleIntegration).a()
            10 -> (target as AppStartMetrics).e()
            // Builds a new pool with no core threads, at most one worker and an unbounded queue on
            // every run, then queues kind 12 for the context.
            11 -> java.util.concurrent.ThreadPoolExecutor(0, 1, 0L, java.util.concurrent.TimeUnit.MILLISECONDS, java.util.concurrent.LinkedBlockingQueue()).execute(CaseRunnable(12, target as Context))
            12 -> { val t = target as SurfaceLink; b_2.t().execute(CaseRunnable(15, t)) }
            13 -> { val s = target as ScannerCamera; val provider = s.cameraProvider
                // f() is called before binding the use cases; any exception is logged and leaves
                // camera unassigned.
                try { provider.f(); s.camera = provider.c(s.lifecycleOwner, s.cameraSelector, s.preview, s.fallbackAnalysis) }
                catch (e: Exception) { s.logger.error("Use case binding failed", e) }
            }
            // The flag is set first so that closeIfPossible sees the close request.
            14 -> { val c = target as DeferredCloser; c.closeRequested = true; c.closeIfPossible() }
            // A null map skips closing; otherwise every SurfaceLink value is closed in iteration
            // order.
            15 -> ((target as DualSurfaceProcessorNode).d?.values as Collection<SurfaceLink>?)?.forEach { it.close() }
            16 -> {
                val frameInfo = (target as AnimationFrameLoop).dispatcher.outer
                val t = SystemClock.uptimeMillis()
                val e = frameInfo.callbacks
                val t2 = SystemClock.uptimeMillis()
                // The size is read on every pass, callbacks may add entries while running.
                var i = 0
                while (i < e.size) {
                    // Null slots mark removed callbacks; they are skipped here and compacted
                    // below.
                    val an = e[i++] ?: continue
                    // A callback with a delayed start time runs only once that time is below t2,
                    // then leaves the map, e.g. start 1050 is skipped at t2 = 1040 and runs at t2
                    // = 1056.
                    val animTime = frameInfo.delayedStartTimes.get(an)
                    if (animTime == null) { an.onFrame(t) } else if (animTime < t2) { frameInfo.delayedStartTimes.remove(an); an.onFrame(t) }
                }
                if (frameInfo.listDirty) {
                    // Removes nulls from the end backwards so earlier indices stay valid while
                    // deleting.
                    for (j in e.size - 1 downTo 0) if (e[j] == null) e.removeAt(j)
                    // On API 33 and later, the duration scale listener is unregistered once no
                    // callbacks remain.
                    if (e.size == 0 && Build.VERSION.SDK_INT >= 33) { ValueAnimator.unregisterDurationScaleChangeListener(frameInfo.scaleListenerHolder.listener); frameInfo.scaleListenerHolder.listener = null }
                    frameInfo.listDirty = false
                }
                // The next frame is requested only while callbacks remain, so an empty list stops
                // the loop.
                if (e.size > 0) frameInfo.frameProvider.choreographer.postFrameCallback(RunnableFrameCallback(frameInfo.frameRunnable))
            }
            17 -> (target as CarouselLayoutManager).j1()
            18 -> {
                val emojiLoader = target as androidx.emoji2.text.g_2.b_2
                // Returns early without calling b() when no callback h is registered.
                if (synchronized(emojiLoader.d) { emojiLoader.h } == null) return
                try {
                    val i = emojiLoader.c()
                    val result = i.resultCode
                    if (result == 2) synchronized(emojiLoader.d) {}
                    // A nonzero code, e.g. 1, throws "fetchFonts result is not OK. (1)", which the
                    // catch below reports through h.a.
                    if (result != 0) throw RuntimeException("fetchFonts result is not OK. ($result)")
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val repo = try {
                        val context = emojiLoader.a
                        Trace.beginSection(TraceLabels.label("TypefaceCompat.createFromFontInfo"))
                        val f = try { TypefaceFactory.impl.createFromFontInfo(context, arrayOf(i), 0) } finally { Trace.endSection() }
                        val buffer = FontFiles.mapBuffer(emojiLoader.a, i.uri)
                        // A missing mapped buffer or typeface both surface as the same "Unable to
                        // open file." failure.
                        if (buffer == null || f == null) throw RuntimeException("Unable to open file.")
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try { androidx.emoji2.text.h(f, DomainMapper.readMetadataTable(buffer)) } finally { Trace.endSection() }
                    } finally { Trace.endSection() }
                    // The repository is delivered under lock d, then b() runs and the method
                    // returns, so b() is called once on both the success and failure paths.
                    synchronized(emojiLoader.d) { emojiLoader.h?.b(repo) }
                    emojiLoader.b()
                    return
                } catch (t: Throwable) { synchronized(emojiLoader.d) { emojiLoader.h?.a(t) } }
                emojiLoader.b()
            }
            19 -> (target as MLScopecardsWitnessesListScreen).witnessesAdapter?.e()
            20 -> (target as j_2).p()
            21 -> {
                val activity = target as Activity
                // A finishing activity is left alone.
                if (!activity.isFinishing) {
                    val handler = ActivityRestarter.mainHandler
                    val method = ActivityRestarter.relaunchMethod
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the reflected relaunch method must exist, and on any
                        // older level at least one stop hook must be set; otherwise it drops to
                        // the plain recreate.
                        if ((sdk != 26 && sdk != 27 || method != null) && (ActivityRestarter.primaryStopHook != null || ActivityRestarter.secondaryStopHook != null)) {
                            try {
                                val context = ActivityRestarter.tokenField.get(activity)
                                val binder = if (context != null) ActivityRestarter.mainThreadField.get(activity) else null
                                // If either reflected field reads null, control falls through to
                                // the plain recreate at the end.
                                if (context != null && binder != null) {
                                    val application2 = activity.application
                                    val cb = ActivityRestarter.LifecycleCheckCallbacks(activity)
                                    // Callbacks are registered and the token recorded on the main
                                    // handler before relaunching, so they observe the lifecycle of
                                    // the relaunched activity.
                                    application2.registerActivityLifecycleCallbacks(cb)
                                    handler.post(TokenRecordRunnable(cb, context))
                                    try {
                                        if (sdk == 26 || sdk == 27) {
                                            method!!.invoke(binder, context, null, null, 0, false, null, null, false, false)
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        // Unregistering is posted in finally, so the callbacks are
                                        // removed even when the relaunch throws.
                                        handler.post(UnregisterCallbacksRunnable(application2, cb))
                                    }
                                    return
                                }
                            } catch (t: Throwable) {
                                // Falls back to a plain recreate below.
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            22 -> for (l in (target as androidx.fragment.app.FragmentManager).o) { l.javaClass }
            23 -> (target as z_2.Entries).clear()
            24 -> closeSession()
            25 -> (target as StateStore).update(SelectorFunction(16))
            else -> (target as io.sentry.android.core.d_2).a()
        }
    }

    // Checks sessionCompat first, then records the session in scm.d under lock scm.b before
    // closing the camera session, and finally queues kind 25 of CaseRunnable on the session's
    // executor.
    private fun closeSession() {
        val session = target as ScrollSizeState
        session.logDebug("Session call super.close()")
        Checks.checkNotNull(session.sessionCompat, "Need to call openCaptureSession before using this API.")
        val scm = session.sessionRepository
        synchronized(scm.b) { scm.d.add(session) }
        session.sessionCompat.impl.cameraSession.close()
        session.executor.execute(CaseRunnable(25, session))
    }
}
