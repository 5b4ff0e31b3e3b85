/*
 * Runs one of nine deferred tasks selected by type, each casting payload and target to what its
 * branch needs. The branches cover: chaining a WitnessViewState continuation; failure and typeface
 * callbacks; forwarding an ObservableFuture to a coroutine object; summarising collected Long
 * samples for barcode and text detection into statistics events; installing a provider once into a
 * DeferredValueProvider; reflectively invoking a stop method for activity recreation; and draining
 * a ReferenceQueue while a set stays non-empty. The secondary constructors reorder arguments, and
 * two of them fix type 4 or 5.
 */
package app.dispatch2

import android.graphics.Typeface
import androidx.concurrent.futures.AbstractResolvableFuture
import com.google.android.gms.internal.mlkit_vision_barcode.gh
import com.google.android.gms.internal.mlkit_vision_barcode.kh_2
import com.google.android.gms.internal.mlkit_vision_barcode.nh_2
import com.google.android.gms.internal.mlkit_vision_barcode.o1_2
import com.google.android.gms.internal.mlkit_vision_barcode.oc_2
import com.google.android.gms.internal.mlkit_vision_barcode.p0_2
import com.google.android.gms.internal.mlkit_vision_barcode.p1_2
import com.google.android.gms.internal.mlkit_vision_barcode.vb_2
import com.google.android.gms.internal.mlkit_vision_barcode.wb_2
import com.google.android.gms.internal.mlkit_vision_barcode.zzra
import com.google.android.gms.internal.mlkit_vision_barcode.zzrc
import com.google.android.gms.internal.mlkit_vision_text_common.e2_2
import com.google.android.gms.internal.mlkit_vision_text_common.f2_2
import com.google.android.gms.internal.mlkit_vision_text_common.lb
import com.google.android.gms.internal.mlkit_vision_text_common.vg_2
import com.google.android.gms.internal.mlkit_vision_text_common.xg_2
import com.google.android.gms.internal.mlkit_vision_text_common.y_2
import com.google.android.gms.internal.mlkit_vision_text_common.zzot
import com.google.android.gms.internal.mlkit_vision_text_common.zzov
import com.google.android.gms.tasks.RuntimeExecutionException
import apiclient.ListenerSlot
import barcode.BarcodeScannerSettings
import checks.Checks
import components.DeferredValueProvider
import components.EmptyValueProvider
import fontload.FontFetcher
import futures.ObservableFuture
import inject.ValueProvider
import recreate.RecreationHelper
import records.RecordBuilder
import runtime.TrackedReference
import textrecognition.TextRecognizerConfig
import io.sentry.android.core.k0_2
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

class TaskRunnable(
    val payload: Any?,
    val type: Int,
    val target: Any?,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val o = target as ModifyIdArgs
                val g = o.pit
                // A RuntimeExecutionException is unwrapped to its cause when that cause is an
                // Exception; any other exception goes to g unchanged. In both cases the branch
                // returns without attaching listeners.
                val result = try {
                    o.delegate.then(payload as WitnessViewState) as WitnessViewState?
                } catch (e: RuntimeExecutionException) {
                    g.setException((e.cause as? Exception) ?: e)
                    return
                } catch (e: Exception) {
                    g.setException(e)
                    return
                }
                when (result) {
                    // A null continuation result is reported through o.onFailure rather than
                    // g.setException.
                    null -> o.onFailure(NullPointerException("Continuation returned null"))
                    else -> {
                        val executor = DocumentScannerNavigation.executor
                        // o is registered as the success, failure and cancel listener on the same
                        // executor, so whichever outcome the returned task reaches comes back to
                        // o.
                        result.addSuccessListener(executor, o)
                        result.addFailureListener(executor, o)
                        result.addCancelListener(executor, o)
                    }
                }
            }
            1 -> {
                val o = target as NavArgsLazy
                synchronized(o.lock) {
                    val listener = o.listener
                    val e = (payload as WitnessViewState).getException()
                    // Checks.notNull requires the task to hold an exception before the listener
                    // sees it under o.lock.
                    Checks.notNull(e)
                    listener.onFailure(e)
                }
            }
            2 -> {
                val o = target as kotlinx.coroutines.i_2<Any?>
                val p: Future<*> = payload as ObservableFuture<*>
                when {
                    // A cancelled future is never read. Otherwise the value comes from
                    // AbstractResolvableFuture.f, and only an ExecutionException is unwrapped into
                    // Result.failure with its cause.
                    p.isCancelled -> o.x(null)
                    else -> {
                        try {
                            val result = AbstractResolvableFuture.f(p)
                            o.l(Result.success(result))
                        } catch (e: ExecutionException) {
                            val cause = e.cause!!
                            o.l(Result.failure(cause))
                        }
                    }
                }
            }
            3 -> {
                val p = payload as FontFetcher.Request
                val o = target as Typeface
                // Nothing happens when the request has no callback.
                p.callback?.onTypefaceReady(o)
            }
            4 -> {
                val o = payload as kh_2
                val eventName =
                    zzrc.AGGREGATED_ON_DEVICE_BARCODE_DETECTION
                val l = target as BaseScreen
                val map = o.j
                // Only samples stored under the aggregated barcode event are processed. With no
                // entry, the branch does nothing and the map is left as it was.
                val counts = map[eventName] as p0_2?
                if (counts != null) {
                    for (option in counts.b()) {
                        // The samples are copied and sorted, so the stored collection is untouched
                        // and kh_2.a always receives an ordered list.
                        val list = ArrayList(counts.a(option) as Collection<Long>)
                        Collections.sort(list)
                        val statsBuilder = vb_2()
                        var d = 0L
                        for (l2 in list) {
                            d += l2
                        }
                        // The mean is the sum divided by the size using integer division: samples
                        // 10, 20 and 31 sum to 61 and give 20. Masking with Long.MAX_VALUE clears
                        // the sign bit, as it does for the five kh_2.a results at 100, 75, 50, 25
                        // and 0, so every stored value is non-negative.
                        statsBuilder.c = d / list.size and Long.MAX_VALUE
                        statsBuilder.a = (kh_2.a(list, 100.0).toLong()) and Long.MAX_VALUE
                        statsBuilder.f = (kh_2.a(list, 75.0).toLong()) and Long.MAX_VALUE
                        statsBuilder.e = (kh_2.a(list, 50.0).toLong()) and Long.MAX_VALUE
                        statsBuilder.d = (kh_2.a(list, 25.0).toLong()) and Long.MAX_VALUE
                        statsBuilder.b = (kh_2.a(list, 0.0).toLong()) and Long.MAX_VALUE
                        val stats = wb_2(statsBuilder)
                        val size = list.size
                        val settings = l.config as BarcodeScannerSettings
                        val options = option as o1_2
                        val io = oc_2()
                        io.c = if (settings.thickClient) zzra.TYPE_THICK else zzra.TYPE_THIN
                        val builder = RecordBuilder(3, false)
                        // Masking with Integer.MAX_VALUE likewise keeps count non-negative.
                        builder.count = size and Integer.MAX_VALUE
                        builder.options = options
                        builder.stats = stats
                        io.f = p1_2(builder)
                        val event = nh_2(io, 0)
                        val label = o.c()
                        // One event per option is submitted to the executor from a_2.c(), carrying
                        // the event name and o.c() as label.
                        com.google.mlkit.common.sdkinternal.a_2.c().execute(
                            gh(
                                o, event,
                                eventName, label, 0
                            )
                        )
                    }
                    // The event's entry is removed only after every option has been submitted, so
                    // a later run finds no entry unless new samples are added.
                    map.remove(eventName)
                }
            }
            5 -> {
                // This branch mirrors the barcode branch for text detection. It uses the same
                // sorting, mean, masking and per-option submission, but with vg_2.a, lb and f2_2,
                // RecordBuilder(5, false), the thick flag taken from config.variant, and 1 as the
                // last argument to gh.
                val obj = payload as vg_2
                val eventName = zzov.AGGREGATED_ON_DEVICE_TEXT_DETECTION
                val u = target as TextScreen
                val map = obj.j
                val y = map[eventName] as y_2?
                if (y != null) {
                    for (option in y.c()) {
                        val list = ArrayList(y.b(option) as Collection<Long>)
                        Collections.sort(list)
                        val statsBuilder = vb_2()
                        var d = 0L
                        for (l2 in list) {
                            d += l2
                        }
                        statsBuilder.c = d / list.size and Long.MAX_VALUE
                        statsBuilder.a = (vg_2.a(list, 100.0).toLong()) and Long.MAX_VALUE
                        statsBuilder.f = (vg_2.a(list, 75.0).toLong()) and Long.MAX_VALUE
                        statsBuilder.e = (vg_2.a(list, 50.0).toLong()) and Long.MAX_VALUE
                        statsBuilder.d = (vg_2.a(list, 25.0).toLong()) and Long.MAX_VALUE
                        statsBuilder.b = (vg_2.a(list, 0.0).toLong()) and Long.MAX_VALUE
                        val stats = lb(statsBuilder)
                        val size = list.size
                        val config = u.config as TextRecognizerConfig
                        val options = option as e2_2
                        val io = oc_2()
                        io.c = if (config.variant.isThick()) zzot.TYPE_THICK else zzot.TYPE_THIN
                        val builder = RecordBuilder(5, false)
                        builder.count = size and Integer.MAX_VALUE
                        builder.options = options
                        builder.stats = stats
                        io.f = f2_2(builder)
                        val t = xg_2(io, 0)
                        val label = obj.c()
                        com.google.mlkit.common.sdkinternal.a_2.c().execute(
                            gh(
                                obj,
                                t, eventName, label, 1
                            )
                        )
                    }
                    map.remove(eventName)
                }
            }
            6 -> {
                val p = payload as ListenerSlot
                val o = target as ListenerSlot.Delivery
                // Delivery is skipped when the slot holds no listener.
                p.listener?.let(o::deliver)
            }
            7 -> {
                val o = target as ValueProvider
                val p = payload as DeferredValueProvider
                // A second call that finds a delegate other than EMPTY already set throws before
                // pendingHandler is touched.
                if (p.delegate !== EmptyValueProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared under the same lock that publishes the
                // delegate, so only one caller gets it; it is then handed the provider.
                val n = synchronized(p) {
                    val handler = p.pendingHandler
                    p.pendingHandler = null
                    p.delegate = o
                    handler
                }
                // The handler runs after the lock is released, and the !! requires that a handler
                // was pending.
                n!!.handle(o)
            }
            8 -> {
                val obj = target
                val obj2 = payload

                try {
                    // The reason-taking stop method is used when RecreationHelper provides it.
                    // Otherwise performStop is invoked with the same receiver, target and false
                    // flag but no reason string.
                    val method = RecreationHelper.performStopWithReason
                    if (method != null) {
                        method.invoke(obj2, obj, false, "AppCompat recreation")
                    } else {
                        RecreationHelper.performStop.invoke(obj2, obj, false)
                    }
                } catch (th: RuntimeException) {
                    // Only a plain RuntimeException starting with "Unable to stop" is rethrown.
                    if (th.javaClass == RuntimeException::class.java &&
                        th.message?.startsWith("Unable to stop") == true
                    ) {
                        throw th
                    }
                } catch (th: Throwable) {
                    // Only throwables that are not RuntimeException reach here. A RuntimeException
                    // that fails the check above ends the branch with no further action.
                    k0_2.d("ActivityRecreator", "Exception while invoking performStopActivity", th)
                }
            }
            else -> {
                val p = payload as ReferenceQueue<*>
                // Blocks on the queue as long as the target set is non-empty, re-checking the set
                // after each reference. An interrupt while waiting is absorbed and the loop simply
                // checks again.
                while (!(target as Set<*>).isEmpty()) {
                    try {
                        val reference = p.remove() as TrackedReference
                        // A reference whose removal from owners returns false is skipped, so its
                        // action runs only for the call that actually removed it.
                        if (!reference.owners.remove(reference)) {
                            continue
                        }
                        reference.clear()
                        reference.action!!.run()
                    } catch (e: InterruptedException) {
                    }
                }
            }
        }
    }

    /**
     * Reorders the arguments to (payload, type, target), with the type supplied by the caller.
     */
    constructor(
        target: CompletionHandler, payload: WitnessViewState, type: Int,
    ) : this(payload, type, target)

    /**
     * Fixes type 4, the barcode statistics branch.
     */
    constructor(
        o: kh_2, target: BaseScreen,
    ) : this(
        o, 4,
        target
    ) {
        zzrc.UNKNOWN_EVENT
    }

    /**
     * Fixes type 5, the text statistics branch.
     */
    constructor(
        o: vg_2,
        target: TextScreen,
    ) : this(o, 5, target) {
        zzov.UNKNOWN_EVENT
    }
}
