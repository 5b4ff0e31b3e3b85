/*
 * Gathers several unrelated interface implementations in one class, where the constructor value c
 * picks the behaviour of a and k, and adds a set of static helpers. a reads either the app label
 * or this package's PackageInfo from a Context and turns any failure into null. g builds a
 * read-only map that holds a zeroed counter for each pair of discard reason and data category. k
 * maps a double either by the sRGB curve or through a colour-space helper. The companion methods
 * keep no state of their own; they change only the StringBuilder, map and Composer arguments
 * passed to them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package androidx.activity

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import android.content.Context
import androidx.compose.foundation.text.selection.c0_2
import androidx.compose.foundation.text.selection.n0_2
import androidx.compose.foundation.text.selection.y_2
import androidx.compose.foundation.text.selection.z_2
import androidx.compose.material.ripple.f_2
import androidx.compose.runtime.e2_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.recyclerview.widget.RecyclerView
import io.sentry.DataCategory
import io.sentry.clientreport.DiscardReason
import io.sentry.e0_2
import items.ItemFactory
import locks.LockManager
import modifier.AlignmentElement
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.flow.FlowDestinations
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData
import registry.RegistryEntry
import v2.TextStyleHolder
import java.io.IOException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * c is fixed at construction and is read only by a and k; every other override behaves the same
 * whatever c holds.
 */
class b_2(@JvmField val c: Int) : z_2, androidx.compose.runtime.g_2, androidx.compose.ui.graphics.colorspace.i_2, e2_2, CallbackToFutureAdapter.b_2, LockManager.Listener, io.sentry.android.core.util.a_2.a_3, io.sentry.util.e_2.a_2 {

    override fun f(n: n0_2): y_2 {
        return c0_2.a(n, z_2.a_2.a.a)
    }

    override fun cancel() {}

    /**
     * c equal to 18 gives the app label as a String; any other value gives the PackageInfo of the
     * context's own package.
     */
    override fun a(context: Context): Any? {
        return when (this.c) {
            18 -> {
                try {
                    val applicationInfo = context.applicationInfo
                    // A labelRes of 0 means the label has no string resource, so the non-localized
                    // label is used, falling back to the PackageManager label when that is null; a
                    // non-zero id is resolved through getString.
                    if (applicationInfo.labelRes == 0) applicationInfo.nonLocalizedLabel?.toString()
                        ?: context.packageManager.getApplicationLabel(applicationInfo).toString() else context.getString(
                        applicationInfo.labelRes
                    )
                } catch (e: Throwable) {
                    // Any Throwable, not just a missing package or resource, is swallowed here, so
                    // callers must treat null as "no label".
                    null
                }
            }
            else -> {
                try {
                    // The flags come from j_2.a(), so which optional parts of PackageInfo are
                    // filled depends on that call.
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        androidx.compose.foundation.text.input.internal.j_2.a()
                    )
                } catch (e: Throwable) {
                    null
                }
            }
        }
    }

    override fun g(): Any? {
        // With R discard reasons and C data categories, the map gets R×C entries, each starting at
        // 0.
        val concurrentHashMap = ConcurrentHashMap<io.sentry.clientreport.c_2, AtomicLong>()
        for (discardReason in DiscardReason.values()) {
            for (dataCategory in DataCategory.values()) {
                concurrentHashMap[io.sentry.clientreport.c_2(discardReason.reason, dataCategory.category)] = AtomicLong(0)
            }
        }
        // The wrapper stops keys being added or removed, but the AtomicLong values stay shared and
        // can still be incremented in place.
        return Collections.unmodifiableMap(concurrentHashMap)
    }

    override fun b(): Boolean {
        return false
    }

    /**
     * The caller gets its result through the completer, which is failed at once; the returned
     * string only labels that attempt.
     */
    override fun e(completer: CallbackToFutureAdapter.a_2): Any? {
        completer.d(IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"))
        return "default failing getForegroundInfoAsync"
    }

    override fun k(d: Double): Double {
        return when (this.c) {
            // c equal to 5 applies the curve inline; every other c delegates to e_2.d.
            5 -> {
                // sRGB encoding of a linear value, keeping the sign
                val abs = if (d < 0.0) -d else d
                // Worked values: 0.001 is below the threshold and gives 0.001/0.0774 ≈ 0.0129; 0.5
                // gives (0.5^0.41667 − 0.05213)/0.94787 ≈ 0.7354.
                val pow = if (abs < 0.0031308049535603718) {
                    abs / 0.07739938080495357
                } else {
                    (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                }
                // The sign is restored afterwards, so −0.5 maps to about −0.7354, mirroring the
                // positive result.
                Math.copySign(pow, d)
            }
            else -> {
                val table = androidx.compose.ui.graphics.colorspace.e_2.a
                androidx.compose.ui.graphics.colorspace.e_2.d(androidx.compose.ui.graphics.colorspace.e_2.d, d)
            }
        }
    }

    override fun onAcquired(lock: LockManager.Lock, ex: LockManager, z: Boolean) {
        // The lock is released as soon as it is acquired, whatever z says.
        lock.release()
    }

    companion object {
        @JvmStatic
        fun c(i: Int, i2: Int, i3: Int) = (i.hashCode() + i2) * i3
        @JvmStatic
        fun h(f1: Int, f2: Int, f3: Int, f4: Int) = f1 + f2 + f3 + f4
        @JvmStatic
        fun i(i: Int, p5: Int, o: TextStyleHolder) = (o.hashCode() + i) * p5
        @JvmStatic
        fun j(e2: Alignment.Horizontal, g: Modifier): Modifier = g.h(AlignmentElement(e2))
        @JvmStatic
        fun l(map: HashMap<Any?, Any?>, flag: Int): com.google.android.gms.internal.mlkit_vision_common.a_2 {
            Collections.unmodifiableMap(HashMap(map))
            return com.google.android.gms.internal.mlkit_vision_common.a_2(flag)
        }
        @JvmStatic
        fun m(destinations: FlowDestinations, t: Int) = NavigationEvent(t)
        @JvmStatic
        fun o(char: Char, s1: String, s2: String) = s1 + s2 + char
        @JvmStatic
        fun p(rec: RecyclerView, sb: StringBuilder) = sb.append(rec.B()).toString()
        @JvmStatic
        fun q(s1: String, s2: String) = s1 + s2
        @JvmStatic
        fun r(s1: String, s2: String, s3: String, name: String): String {
            val result = s1 + s2 + s3
            kotlin.jvm.internal.g_2.e(result, name)
            return result
        }
        @JvmStatic
        fun s(s1: String, data: TEVerificationFlowData, s2: String) = s1 + data + s2
        @JvmStatic
        fun t(sb: StringBuilder, id: Int, char: Char) = sb.append(id).append(char).toString()
        @JvmStatic
        fun u(sb: StringBuilder, id: Int, s: String) = sb.append(id).append(s).toString()
        @JvmStatic
        fun v(sb: StringBuilder, b: Boolean, s: String) = sb.append(b).append(s).toString()
        @JvmStatic
        fun w(h: Int, n: Int, p2: ItemFactory, map: HashMap<Any?, Any?>, fqn: Int?) {
            map[fqn] = RegistryEntry(h, n, p2)
        }
        @JvmStatic
        fun x(sb: StringBuilder, s1: String, s2: String, s3: String, s4: String) {
            sb.append(s1).append(s2).append(s3).append(s4)
        }
        @JvmStatic
        fun n(id: Int, composer: Composer): Any? {
            composer.startReplaceGroup(id)
            return composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())
        }
        @JvmStatic
        fun y(map: HashMap<Any?, Any?>) {
            Collections.unmodifiableMap(HashMap(map))
        }
        @JvmStatic
        @Throws(IOException::class)
        fun z(map: ConcurrentHashMap<Any, Any?>, key: String, writer: f_2, name: String, logger: e0_2) {
            val value = map[key]
            writer.u(name)
            writer.C(logger, value)
        }
    }
}
