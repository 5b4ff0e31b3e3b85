package androidx.compose.foundation.gestures

import android.content.Context

import androidx.compose.runtime.d1_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.o1_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.layout.r0_2
import androidx.compose.ui.node.ComposeUiNode

import kotlin.jvm.internal.Ref

import pl.velvenix.wfppit.ui.common.customviews.OpenCameraOrGalleryPickerAlertDialogKt

// Several two-argument lambda bodies merged into one class; c selects the body.
class a0_2(
    @JvmField val k: Any?,
    @JvmField val m: Any?,
    @JvmField val n: Any?,
    @JvmField val c: Int
) : zb.p_2<Any?, Any?, Any?> {

    /**
     * The trailing Int is never stored. This constructor always selects the dialog body by passing
     * 2 as c.
     */
    constructor(context: Context, owner: androidx.lifecycle.p_2, callback: zb.l_2<*, *>, i: Int) :
        this(context as Any?, owner as Any?, callback as Any?, 2)

    override fun p(o: Any?, o1: Any?): Any? {
        // Only 0 and 1 have their own bodies; every other value of c runs the dialog body.
        when (c) {
            0 -> {
                val lastValue = k as Ref.FloatRef
                val logic = m as f0_2
                val scope = n as s_2
                val floatValue = o as Float
                // Only the change since the previous call is sent, and lastValue then moves by
                // what the chain reports as consumed. Example: lastValue 10 and an incoming 25
                // give a delta of 15. If 15 comes back, lastValue becomes 25, and a later 30 sends
                // just 5.
                val consumed = logic.d(logic.g(scope.a(logic.h(logic.d(floatValue - lastValue.element)))))
                lastValue.element += consumed
                return Unit
            }
            1 -> {
                val modifier = k as androidx.compose.ui.g_2
                val state = m as d1_2
                val content = n as ComposableLambdaImpl
                val composer = o as androidx.compose.runtime.k_2
                val changed = o1 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    var remembered = composer.f()
                    // The result of h is built only when f() returns k_2.a_2.a, then stored with C
                    // so later passes reuse the same instance.
                    if (remembered === androidx.compose.runtime.k_2.a_2.a) {
                        remembered = androidx.compose.foundation.text.contextmenu.internal.h(state, 0)
                        composer.C(remembered)
                    }
                    val layoutModifier: androidx.compose.ui.g_2 = r0_2.b(modifier, remembered as zb.l_2<*, *>)
                    val measurePolicy: androidx.compose.ui.layout.g0_2 = i1.d_2.d(androidx.compose.ui.c_2.a_2.a, true)
                    val hashCode = composer.t().hashCode()
                    val localMap: o1_2 = composer.w()
                    val materialized: androidx.compose.ui.g_2 = ComposedModifierKt.c(composer, layoutModifier)
                    val factory: zb.a_2<ComposeUiNode> = ComposeUiNode.Companion.b
                    // f1_2.b() runs before the throw, so a null r() never reaches q().
                    if (composer.r() == null) {
                        f1_2.b()
                        throw NullPointerException()
                    }
                    composer.q()
                    if (composer.m()) {
                        composer.l(factory)
                    } else {
                        composer.y()
                    }
                    // These setters run after the node is opened by l or y and before G() closes
                    // it, and content is emitted inside that same span.
                    k2_2.d(composer, measurePolicy, ComposeUiNode.Companion.f)
                    k2_2.d(composer, localMap, ComposeUiNode.Companion.e)
                    k2_2.a(composer, hashCode, ComposeUiNode.Companion.g)
                    k2_2.c(composer, ComposeUiNode.Companion.h)
                    k2_2.d(composer, materialized, ComposeUiNode.Companion.d)
                    content.p(composer, 0)
                    composer.G()
                } else {
                    composer.s()
                }
                return Unit
            }
            else -> {
                val context = k as Context
                val owner = m as androidx.lifecycle.p_2
                val callback = n as zb.l_2<*, *>
                val composer = o as androidx.compose.runtime.k_2
                OpenCameraOrGalleryPickerAlertDialogKt.OpenCameraOrGalleryPickerAlertDialog(context, owner, callback, composer, f1_2.d(1))
                return Unit
            }
        }
    }
}
