/*
 * Implements a two-argument function whose branch is picked by c, with k, m and n holding the
 * values each branch casts to its own types. Branch 0 passes the change in a float since the
 * previous call through calls on m and n and adds the amount returned to the baseline in k. Branch
 * 1 emits one layout node whose modifier, remembered lambda and children come from k, m and n. Any
 * other c calls OpenCameraOrGalleryPickerAlertDialog with a context, an owner and a callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package androidx.compose.foundation.gestures

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi

import android.content.Context

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.r0_2
import androidx.compose.ui.node.ComposeUiNode

import kotlin.jvm.internal.Ref

import pl.velvenix.wfppit.ui.common.customviews.OpenCameraOrGalleryPickerAlertDialogKt
import composeutils.Lowered
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

// Several two-argument lambda bodies merged into one class; c selects the body.
class a0_2(
    @JvmField val k: Any?,
    @JvmField val m: Any?,
    @JvmField val n: Any?,
    @JvmField val c: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Stores the three values in k, m and n and fixes c at 2, so every instance built this way
     * runs the dialog branch; the Int argument does not reach c.
     */
    constructor(context: Context, owner: androidx.lifecycle.p_2, callback: Function1<*, *>, i: Int) :
        this(context as Any?, owner as Any?, callback as Any?, 2)

    /**
     * The casts run only when a branch runs, so a c value paired with the wrong captures fails
     * with ClassCastException on the first call, not at construction.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (c) {
            0 -> {
                val lastValue = k as Ref.FloatRef
                val logic = m as f0_2
                val scope = n as s_2
                val floatValue = o as Float
                // Only the change since the stored value is passed in: with lastValue 10 and input
                // 15, a chain returning all 5 moves lastValue to 15, but one returning 3 leaves it
                // at 13, and the remaining 2 is offered again on the next call.
                val consumed = logic.d(logic.g(scope.a(logic.h(logic.d(floatValue - lastValue.element)))))
                lastValue.element += consumed
                return Unit
            }
            1 -> {
                val modifier = k as Modifier
                val state = m as MutableState
                val content = n as ComposableLambdaImpl
                val composer = o as Composer
                val changed = o1 as Int
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping; changed 2 while skipping goes to skipToGroupEnd, while
                // changed 3 always rebuilds.
                if ((changed and 3) != 2 || !composer.skipping) {
                    var remembered = composer.rememberedValue()
                    // The result of h is built only when f() returns Composer.Empty, then stored with C
                    // so later passes reuse the same instance.
                    if (remembered === Composer.Empty) {
                        remembered = androidx.compose.foundation.text.contextmenu.internal.h(state, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val layoutModifier: Modifier = r0_2.b(modifier, remembered as Function1<*, *>)
                    val measurePolicy: MeasurePolicy = Lowered.boxMeasurePolicy(Alignment.TopStart, true)
                    val hashCode = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = composer.materialize(layoutModifier)
                    val factory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
                    // Lowered.invalidApplier() runs before the throw, so a null r() never reaches q().
                    if (composer.applier == null) {
                        Lowered.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused and the setters below update it in place.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Lowered.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Lowered.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Lowered.set(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Lowered.set(composer, materialized, ComposeUiNode.SetModifier)
                    // Content emitted between starting the node and endNode becomes that node's
                    // children; emitting it after endNode would place it beside the node instead.
                    content.p(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val context = k as Context
                val owner = m as androidx.lifecycle.p_2
                val callback = n as Function1<*, *>
                val composer = o as Composer
                // The dialog gets a fixed changed value from updateChangedFlags(1), not one
                // derived from o1.
                OpenCameraOrGalleryPickerAlertDialogKt.OpenCameraOrGalleryPickerAlertDialog(context, owner, callback, composer, Lowered.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
