/*
 * Packs several unrelated task bodies into one Runnable, with run choosing the body by the tag c
 * that each constructor sets. The untyped fields k, m and n hold that body's inputs, and how they
 * are cast depends on c. A tag paired with the wrong payload therefore fails with
 * ClassCastException only when run executes.
 */
package io.sentry.android.core

import androidx.compose.foundation.lazy.layout.d1_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import completion.CompletionHandler
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.n4_2
import io.sentry.ndk.NativeScope
import io.sentry.p2_2
import io.sentry.q4_2
import io.sentry.s0_2
import java.io.IOException
import results.CompletionResult

// Runs one of several task bodies, selected by c.
class b_2 : Runnable {
    /**
     * Values 0 to 5 each have a branch, and any other value falls through to the CompletionHandler
     * branch.
     */
    @JvmField val c: Int
    @JvmField val k: Any?
    @JvmField val n: Any?
    @JvmField val m: Any?

    constructor(scopeObserver: io.sentry.android.ndk.b_2, key: String, value: String) {
        c = 2
        k = scopeObserver
        n = key
        m = value
    }

    /**
     * Note that first is stored in m and second in n, the reverse of the parameter order.
     */
    constructor(target: Any?, first: Any?, second: Any?, kind: Int) {
        c = kind
        k = target
        m = first
        n = second
    }

    constructor(task: Runnable, options: SentryOptions, taskName: String) {
        c = 3
        m = task
        k = options
        n = taskName
    }

    override fun run() {
        when (c) {
            0 -> {
                val owner = k as c_2
                val task = m as Runnable
                val taskName = n as String?
                try {
                    task.run()
                } catch (th: Throwable) {
                    if (taskName != null) {
                        owner.b.logger.h(SentryLevel.WARNING, "Failed to execute " + taskName)
                    }
                }
            }

            1 -> {
                (k as ActivityLifecycleIntegration).p(m as s0_2, n as s0_2)
            }

            2 -> {
                val key = n as String
                val value = m as String
                // k, the scope observer, is never read, and the tag goes straight to the native
                // scope.
                NativeScope.nativeSetTag(key, value)
            }

            3 -> {
                val task = m as Runnable
                val options = k as SentryOptions
                val taskName = n as String
                try {
                    task.run()
                } catch (th: Throwable) {
                    // Unlike tag 0, this logs at ERROR with the throwable attached.
                    options.logger.d(SentryLevel.ERROR, "Failed to execute task " + taskName, th)
                }
            }

            4 -> {
                val observer = k as io.sentry.cache.g_2
                val spanContext = m as n4_2?
                val scope = n as p2_2?
                if (spanContext == null) {
                    // When no span context is given, a fallback is built from the scope's r ids
                    // with "default" and s set to "auto". scope!! throws if the scope is also
                    // null.
                    val ids: d1_2 = scope!!.r
                    val fallback = n4_2(
                        ids.k as io.sentry.protocol.q_2,
                        ids.m as q4_2,
                        "default",
                        null
                    )
                    fallback.s = "auto"
                    observer.f(fallback, "trace.json")
                } else {
                    observer.f(spanContext, "trace.json")
                }
            }

            5 -> {
                val callback = m as retrofit2.e_2
                val response = n as retrofit2.v_2
                val call = (k as retrofit2.i_2.a_2.a).`this$0`
                // When call.k.v() returns true, e receives an IOException carrying "Canceled"
                // instead of o receiving the response.
                if (call.k.v()) {
                    callback.e(call, IOException("Canceled"))
                } else {
                    callback.o(call, response)
                }
            }

            else -> {
                (k as CompletionHandler).complete(m as CallbackToFutureAdapter.a_2, n as CompletionResult)
            }
        }
    }
}
