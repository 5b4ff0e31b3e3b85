/*
 * A single Runnable that runs one of many small deferred jobs, picked by an integer kind and
 * applied to an untyped target. Each branch casts the target to the type its kind expects, then
 * does a short action: running a pending callback, draining a queue, cancelling a future, showing
 * the soft keyboard, handing locales to the system, recovering a cached session replay, or moving
 * camera state forward. Callers must pair each kind with a matching target; a mismatch throws
 * ClassCastException when run is called. The class keeps no state apart from its two constructor
 * values, so all state that changes between runs lives in the target.
 */
package androidx.activity

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.camera2.internal.CaptureSession
import androidx.camera.camera2.internal.ProcessingCaptureSession
import androidx.camera.core.impl.DeferrableSurface
import androidx.compose.ui.platform.AndroidComposeView
import app.clicks.BeneficiaryComparator
import app.injection.ScannerCamera
import d0.a0_2
import functional.Action
import io.sentry.SentryLevel
import io.sentry.SentryReplayEvent
import io.sentry.android.core.performance.AppStartMetrics
import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.ReplayIntegration
import io.sentry.o2_2
import io.sentry.w_2
import io.sentry.z1_2
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringReader
import java.util.Date
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsWitnessesListScreen

/**
 * kind selects the branch in run and target is the object that branch casts and acts on; both are
 * fixed at construction, so every call to run repeats the same pairing.
 */
class TaskDispatchRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val task = target as l_2.i_2
                // The stored runnable runs at most once per assignment: it is cleared after
                // running, so a later dispatch finds null and does nothing. If run throws, the
                // field is left set.
                val runnable = task.k
                if (runnable != null) {
                    runnable.run()
                    task.k = null
                }
            }

            1 -> {
                val task = target as Camera2CameraImpl.c_2
                task.a()
            }

            2 -> {
                val task = target as androidx.compose.foundation.text.contextmenu.internal.e_2
                task.h?.finish()
            }

            3 -> {
                val task = target as androidx.compose.material.ripple.g_2
                androidx.compose.material.ripple.g_2.a(task)
            }

            4 -> {
                val task = target as AndroidComposeView
                // The trace section brackets the whole drain, and the finally block keeps
                // beginSection and endSection balanced on this thread even when an item throws.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try {
                    // Items are taken from the end, so the newest runs first; isEmpty is checked
                    // again on each pass, so items added while draining run in the same call.
                    while (!task.r.isEmpty()) {
                        task.r.removeLast().a()
                    }
                } finally {
                    Trace.endSection()
                }
            }

            5 -> {
                val task = target as Action
                task.a()
            }

            6 -> {
                val task = target as View
                // The view's own context supplies the input method service; flags 0 passes no
                // extra show options.
                val imm = task.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(task, 0)
            }

            7 -> {
                val task = target as AtomicBoolean
                task.set(true)
            }

            8 -> {
                val task = target as a0_2
                // d is cleared before c() runs, so c() already sees it as null.
                task.d = null
                task.c()
            }

            9 -> {
                // Hands stored app locales over to the framework locale service once
                val task = target as Context
                // The handover is attempted only on API 33 and newer; on older versions control
                // goes straight to setting g.g_2.p.
                if (Build.VERSION.SDK_INT >= 33) {
                    val componentName = ComponentName(
                        task,
                        "androidx.appcompat.app.AppLocalesMetadataHolderService"
                    )
                    // The holder component's enabled state works as a done marker: it is enabled
                    // at the end of the first handover, so later runs skip this block.
                    if (task.packageManager.getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        val localeManagerLocales: a4.h
                        if (Build.VERSION.SDK_INT >= 33) {
                            var localeManager: Any? = null
                            // The first entry in g.g_2.q whose reference and c() are both non-null
                            // supplies the context for the locale service; cleared references and
                            // null contexts are skipped.
                            for (delegateRef in g.g_2.q) {
                                val delegate = delegateRef.get() ?: continue
                                val context = delegate.c() ?: continue
                                localeManager = context.getSystemService("locale")
                                break
                            }
                            localeManagerLocales = if (localeManager != null) {
                                a4.h(a4.j_2(g.g_2.b_2.a(localeManager)))
                            } else {
                                a4.h.b
                            }
                        } else {
                            localeManagerLocales = g.g_2.m_3 ?: a4.h.b
                        }
                        // Locales are written only when the current list is empty, so locales
                        // already set in the framework are never overwritten.
                        if (localeManagerLocales.a.a.isEmpty()) {
                            val resLocales = r3.e_2.b(task)
                            val localeManager = task.getSystemService("locale")
                            if (localeManager != null) {
                                g.g_2.b_2.b(localeManager, g.g_2.a_2.a(resLocales))
                            }
                        }
                        // DONT_KILL_APP keeps the running process alive while the component state
                        // changes.
                        task.packageManager.setComponentEnabledSetting(
                            componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    }
                }
                // Set on every run, whatever the API level and whether or not a handover took
                // place.
                g.g_2.p = true
            }

            10 -> {
                val task = target as ScheduledFuture<*>
                task.cancel(true)
            }

            11 -> {
                val task = target as io.sentry.android.core.f_2
                task.d(true)
            }

            12 -> {
                val task = target as io.sentry.android.core.internal.modules.a_2
                task.a()
            }

            13 -> {
                val task = target as AppStartMetrics
                // Nothing runs on the current thread; the work is posted to the main looper as a
                // new e_2 built with 12 and this metrics object.
                Handler(Looper.getMainLooper()).post(e_2(12, task))
            }

            14 -> {
                // Recovers an unfinished replay segment from the cache, then cleans up
                val task = target as ReplayIntegration
                // With no persisting observer, or with no stored replay id, control falls through
                // to the final g("").
                val value = task.m.findPersistingScopeObserver()
                if (value != null) {
                    val replayId = value.d(task.m, "replay.json", String::class.java)
                    if (replayId != null) {
                        val possibleReplayCacheToRecover = io.sentry.protocol.q_2(replayId)
                        // When the parsed id equals q_2.k, recovery stops and g receives an empty
                        // string.
                        if (possibleReplayCacheToRecover == io.sentry.protocol.q_2.k) {
                            task.g("")
                            return
                        }
                        val task2 = task.m
                        val ongoingSegment = task2.cacheDirPath
                        val file =
                            if (ongoingSegment == null || ongoingSegment.length == 0) {
                                task2.logger.h(
                                    SentryLevel.WARNING,
                                    "SentryOptions.cacheDirPath is not set, session replay is no-op"
                                )
                                null
                            } else
                                File(task2.cacheDirPath!!, "replay_" + possibleReplayCacheToRecover).apply {
                                    mkdirs()
                                }
                        val file2 = File(file, ".ongoing_segment")
                        var segment: io.sentry.android.replay.b_2? = null
                        // Without the ongoing-segment marker, the directory goes to m_2.l and
                        // segment stays null, which ends in g("") below.
                        if (!file2.exists()) {
                            task2.logger.h(
                                SentryLevel.DEBUG,
                                "No ongoing segment found for replay: %s",
                                possibleReplayCacheToRecover
                            )
                            io.sentry.hints.m_2.l(file)
                        } else {
                            // The marker is read as key=value lines. The limit of 2 keeps any
                            // further "=" in the value: "replay.screen-at-start=Home=1" stores the
                            // value "Home=1". When a key repeats, the last line wins.
                            val map = LinkedHashMap<String, String>()
                            val charset = Charsets.UTF_8
                            BufferedReader(
                                InputStreamReader(
                                    FileInputStream(file2),
                                    charset
                                ),
                                8192
                            ).useLines { lines: Sequence<String> ->
                                lines.forEach { line: String ->
                                    val strArr = line.split("=", limit = 2)
                                    map[strArr[0]] = strArr[1]
                                }
                            }
                            // A missing or non-integer field becomes null, which fails the
                            // validity check below.
                            val valueOf4 = map["config.height"]?.toIntOrNull()
                            val valueOf = map["config.width"]?.toIntOrNull()
                            val valueOf2 = map["config.frame-rate"]?.toIntOrNull()
                            val valueOf5 = map["config.bit-rate"]?.toIntOrNull()
                            val valueOf3 = map["segment.id"]?.toIntOrNull()
                            var timestamp: Date? = null
                            try {
                                // A missing timestamp is passed as "", and any parse failure is
                                // swallowed, leaving timestamp null.
                                timestamp = z1_2.e(map["segment.timestamp"] ?: "")
                            } catch (e: Throwable) {
                            }
                            var any: SentryReplayEvent.ReplayType? = null
                            try {
                                // valueOf throws on an unknown or empty name; the catch leaves the
                                // type null so the segment is rejected.
                                any = SentryReplayEvent.ReplayType.valueOf(map["replay.type"] ?: "")
                            } catch (th2: Throwable) {
                            }
                            // Every field is required, and a segment.id of -1 is rejected as well.
                            if (valueOf4 != null && valueOf != null && valueOf2 != null && valueOf5 != null &&
                                valueOf3 != null && valueOf3 != -1 && timestamp != null && any != null
                            ) {
                                // Width is passed before height, followed by two 1.0f values, the
                                // frame rate and the bit rate.
                                val lVar = io.sentry.android.replay.l_2(
                                    valueOf,
                                    valueOf4,
                                    1.0f,
                                    1.0f,
                                    valueOf2,
                                    valueOf5
                                )
                                val dVar = ReplayCache(task2, possibleReplayCacheToRecover)
                                val list = dVar.r
                                // The array returned by listFiles is not used; only dVar.r is read
                                // afterwards.
                                val b = dVar.b()
                                if (b != null) {
                                    b.listFiles(io.sentry.android.replay.e_2(dVar))
                                }
                                if (!list.isEmpty()) {
                                    if (list.size > 1) {
                                        // Once sorted, the first and last frames are taken as the
                                        // segment's start and end.
                                        list.sortWith(BeneficiaryComparator(1))
                                    }
                                    val replayType = SentryReplayEvent.ReplayType.SESSION
                                    // Session replays keep the stored segment id; every other type
                                    // starts again at 0.
                                    val segmentId: Int = if (any == replayType) valueOf3 else 0
                                    var frameTimestamp: Date = timestamp
                                    if (any != replayType) {
                                        // buffered replays start at their first frame
                                        frameTimestamp = z1_2.d((list.first() as io.sentry.android.replay.f_2).b)
                                    }

                                    // Integer division gives whole milliseconds: 30 fps gives 33
                                    // and 2 fps gives 500. Worked example: start 10000, last frame
                                    // 14000 and 2 fps give 4000 + 500 = 4500 ms, because the last
                                    // frame's own display time is counted.
                                    val frameDuration: Long = 1000 / valueOf2.toLong()
                                    val duration = (list.last() as io.sentry.android.replay.f_2).b - frameTimestamp.time + frameDuration
                                    val replayRecording = map["replay.recording"]
                                    // When there is no stored recording, the event list is empty;
                                    // otherwise k from the deserialized o2_2 is copied, and a null
                                    // k also yields an empty list.
                                    val events =
                                        if (replayRecording != null) {
                                            val oVar = task2.serializer.c(
                                                StringReader(replayRecording),
                                                o2_2::class.java
                                            )
                                            (if (oVar?.k != null) LinkedList(oVar.k!!) else null) ?: emptyList()
                                        } else {
                                            emptyList()
                                        }
                                    val screenAtStart = map["replay.screen-at-start"]
                                    // The events are sorted with eb.h(1) before they are stored in
                                    // the segment.
                                    segment = io.sentry.android.replay.b_2(
                                        lVar,
                                        dVar,
                                        frameTimestamp,
                                        segmentId,
                                        duration,
                                        any,
                                        screenAtStart,
                                        events.sortedWith(eb.h(1))
                                    )
                                } else {
                                    task2.logger.h(
                                        SentryLevel.DEBUG,
                                        "No frames found for replay: %s, deleting the replay",
                                        possibleReplayCacheToRecover
                                    )
                                    io.sentry.hints.m_2.l(file)
                                }
                            } else {
                                task2.logger.h(
                                    SentryLevel.DEBUG,
                                    "Incorrect segment values found for replay: %s, deleting the replay",
                                    possibleReplayCacheToRecover
                                )
                                io.sentry.hints.m_2.l(file)
                            }
                        }
                        // Every rejection path above leaves segment null, which ends recovery with
                        // an empty string.
                        if (segment == null) {
                            task.g("")
                            return
                        }
                        // Breadcrumbs come from the persisted "breadcrumbs.json"; any value that
                        // is not a List is passed on as null.
                        val value2 = value.d(task.m, "breadcrumbs.json", List::class.java)
                        val ixResult =
                            if (value2 is List<*>) value2
                            else null
                        // The arguments come from the recovered segment and its l_2 config; the
                        // event list is copied into a fresh LinkedList.
                        val result =
                            io.sentry.android.replay.capture.f_2.a_2.a(
                                task.n,
                                task.m,
                                segment.e,
                                segment.c,
                                possibleReplayCacheToRecover,
                                segment.d,
                                segment.a.b,
                                segment.a.a,
                                segment.f,
                                segment.b,
                                segment.a.e,
                                segment.a.f,
                                segment.g,
                                ixResult,
                                LinkedList(segment.h)
                            )
                        // Only an a_2 result is captured, with result.b set on the hint. When
                        // task.n is null nothing is sent, but g still receives the replay id.
                        if (result is io.sentry.android.replay.capture.f_2.b_2.a_2) {
                            val hint: w_2 = io.sentry.util.b_2.a(ReplayIntegration.a_2())
                            val scopes = task.n
                            if (scopes != null) {
                                val event = result.a
                                hint.g = result.b
                                scopes.w(event, hint)
                            }
                        }
                        task.g(replayId)
                        return
                    }
                }
                task.g("")
            }

            15 -> {
                val task = target as io.sentry.cache.g_2
                try {
                    // An IOException is logged at ERROR and swallowed; other exceptions propagate
                    // out of run.
                    task.b.a().clear()
                } catch (e: IOException) {
                    task.a.logger.d(SentryLevel.ERROR, "Failed to clear breadcrumbs from file queue", e)
                }
            }

            16 -> {
                val task = target as io.sentry.logger.d_2
                // The shutdown timeout read from task.a is the value passed on to d.a.
                task.d.a(task.a.getShutdownTimeoutMillis())
            }

            17 -> {
                val task = target as l9.a_2
                task.s(true)
            }

            18 -> {
                val task = target as Toolbar
                task.o()
            }

            19 -> {
                val task = target as b0.o0_2
                task.close()
            }

            20 -> {
                val task = target as m0.m_2.a_2
                task.r?.b()
                // r may be null, so it is safe-called; p.c() runs only while q is still null.
                if (task.q == null) {
                    task.p.c()
                }
            }

            21 -> {
                val task = target as ScannerCamera
                val provider = task.g
                try {
                    // f() runs before c(). An exception from either is logged through d.c, and
                    // task.i then keeps its previous value.
                    provider.f()
                    task.i = provider.c(task.a, task.h, task.o, task.k)
                } catch (exc: Exception) {
                    task.d.c("Use case binding failed", exc)
                }
            }

            22 -> {
                val task = target as MZScopecardsWitnessesListScreen
                task.witnessesAdapter?.e()
            }

            23 -> {
                val task = target as Camera2CameraImpl
                // Both flags are reset before the state is examined, so each branch below sees
                // them as false.
                task.F = false
                task.E = false
                task.v("OpenCameraConfigAndClose is done, state: ${task.o}", null)
                val state = task.o
                // The branch is chosen by ordinal position, so reordering the constants of the
                // state's enum changes which branch runs.
                when (state.ordinal) {
                    1, 4 -> {
                        ta.b_2.q(null, task.x_3.isEmpty())
                        task.w()
                    }
                    6 -> {
                        val i = task.v
                        // A non-zero v counts as an error, and Camera2CameraImpl.x supplies its
                        // text for the log.
                        if (i != 0) {
                            task.v("OpenCameraConfigAndClose in error: " + Camera2CameraImpl.x(i), null)
                            task.s.b()
                        } else {
                            task.L(false)
                        }
                    }
                    else -> {
                        task.v("OpenCameraConfigAndClose finished while in state: ${task.o}", null)
                    }
                }
            }

            24 -> {
                val task = target as Camera2CameraImpl.e_2.a_2
                // getAndSet lets only the first run per flag submit work to the executor, even
                // when run is called repeatedly or from several threads.
                if (!task.b.getAndSet(true)) {
                    task.`this$1`.`this$0`.m.execute(androidx.camera.camera2.internal.f_2(task))
                }
            }

            25 -> {
                val task = target as CaptureSession
                // All work is done under task.a. The finally block clears b even when p throws, so
                // the same entries are never submitted twice.
                synchronized(task.a) {
                    if (!task.b.isEmpty()) {
                        try {
                            task.p(task.b)
                        } finally {
                            task.b.clear()
                        }
                    }
                }
            }

            26 -> {
                val task = target as DeferrableSurface
                // n is a static collection on ProcessingCaptureSession, so the removal is seen by
                // every session.
                ProcessingCaptureSession.n.remove(task)
            }

            // The target's b receives onCameraAccessPrioritiesChanged directly, with nothing else
            // done.
            27 -> (target as v.s_2.a_2).b.onCameraAccessPrioritiesChanged()

            else -> {
                // Any kind not matched above, including negatives and values above 27, lands here
                // and must come with a b0.z_2.h target.
                val task = target as b0.z_2.h
                task.a()
            }
        }
    }
}
