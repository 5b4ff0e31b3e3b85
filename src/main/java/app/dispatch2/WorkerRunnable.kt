/*
 * Runs one of eight deferred jobs chosen by type, casting payload and target per branch. The jobs
 * are: delivering a WitnessViewState result to a WitnessHolder listener under its lock; removing
 * an entry from a concurrent map; adding a provider's value to a LazyValueSet or queueing the
 * provider; starting constraint tracking for a work spec; failing a PendingCall; running a
 * Callable into a ResultSource; releasing a reference-counted SharedResource; and running a task
 * on behalf of a SerialExecutor. The secondary constructor takes (target, type, payload) and
 * always passes false as the unused flag.
 */
package app.dispatch2

import androidx.compose.animation.core.n1_2
import com.google.android.gms.internal.time.h1_2
import com.google.mlkit.common.MlKitException
import callbacks.PendingCall
import components.LazyValueSet
import inject.ValueProvider
import runtime.SerialExecutor
import runtime.SharedResource
import scheduling.ConstraintScheduler
import workids.JobIds
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.o1_2

class WorkerRunnable(
    val type: Int,
    val payload: Any?,
    val target: Any?,
    ignored: Boolean,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val o = target as WitnessHolder
                synchronized(o.lock) {
                    o.listener.onSuccess(
                        (payload as WitnessViewState).getResult()
                    )
                }
            }
            1 -> (((target as n1_2<Object, Object>).b) as ConcurrentHashMap<Any, Any>).remove(
                payload as h1_2
            )
            2 -> {
                val p = payload as LazyValueSet
                val o = target as ValueProvider
                synchronized(p) {
                    // While values is null, the provider is parked in pending and not called. Once
                    // values exists, o.get() is added at once, and both cases happen under the
                    // set's lock.
                    if (p.values == null) {
                        p.pending.add(o)
                    } else {
                        (p.values!! as MutableCollection<Any?>).add(o.get())
                    }
                }
            }
            3 -> {
                val scheduler = target as ConstraintScheduler
                val processor = scheduler.environment.processor
                val workSpecId = payload as String
                val spec = synchronized(processor.k) {
                    processor.c(workSpecId)?.a
                }
                // Tracking starts only for a spec that exists and whose constraints differ from
                // androidx.work.d_2.j; otherwise the branch does nothing.
                if (spec != null && androidx.work.d_2.j != spec.constraints) {
                    synchronized(scheduler.lock) {
                        // Both maps are keyed by JobIds.idOf(spec), and both puts happen under
                        // scheduler.lock, so a spec and its job are recorded together.
                        scheduler.trackedSpecs.put(JobIds.idOf(spec), spec)
                        val job: o1_2 = androidx.work.impl.constraints.j_2.a(
                            scheduler.constraintsTracker,
                            spec,
                            scheduler.taskExecutor.dispatcher(),
                            scheduler,
                        )
                        scheduler.trackingJobs.put(JobIds.idOf(spec), job)
                    }
                }
            }
            4 -> com.google.android.gms.internal.mlkit_common.p_2.z(payload as PendingCall)
                .l(Result.failure(target as Throwable))
            5 -> {
                val o = target as ResultSource
                val p = payload as Callable<*>
                val result = try {
                    p.call()
                } catch (e: MlKitException) {
                    o.setException(e)
                    return
                } catch (e: Exception) {
                    o.setException(MlKitException("Internal error has occurred when executing ML Kit tasks", e))
                    return
                }
                o.setResult(result)
            }
            6 -> {
                val o = target as ResultSource
                val p = payload as SharedResource
                val i = p.refCount.decrementAndGet()
                when {
                    // With refCount at 1, the decrement gives 0, so the resource is released and
                    // marked not loaded. At 3 it gives 2 and nothing is released. A result below 0
                    // throws.
                    i < 0 -> throw IllegalStateException()
                    i == 0 -> {
                        p.release()
                        p.isLoaded.set(false)
                    }
                }
                // Both caches are cleared and the result is set to null on every call that does
                // not throw, even when the resource stays in use.
                com.google.android.gms.internal.mlkit_common.h.c.clear()
                com.google.android.gms.internal.mlkit_common.q_2.a.clear()
                o.setResult(null)
            }
            else -> {
                val p = payload as SerialExecutor
                val atomicReference = p.runningThread as AtomicReference<Any?>
                // getAndSet claims the executor for this thread. If another thread is already
                // recorded, this throws before the task runs.
                if (atomicReference.getAndSet(Thread.currentThread()) != null) {
                    throw IllegalStateException()
                }
                val o = target as Runnable
                try {
                    o.run()
                } catch (th: Throwable) {
                    // If the task throws, the slot is still cleared and scheduleNext still called.
                    // Any failure there is attached as suppressed, so the task's own throwable is
                    // what propagates.
                    try {
                        atomicReference.set(null)
                        p.scheduleNext()
                    } catch (th2: Throwable) {
                        th.addSuppressed(th2)
                    }
                    throw th
                }
                atomicReference.set(null)
                p.scheduleNext()
            }
        }
    }

    constructor(
        target: Any?,
        type: Int,
        payload: Any?,
    ) : this(type, payload, target, false)
}
