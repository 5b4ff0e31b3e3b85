/*
 * Lays out a single child along one axis, vertical when z is true and horizontal otherwise, and
 * reports a size clipped to the incoming maxima. During measurement b writes the overflow, the
 * visible extent and the full child extent into members of y cast to m2_2, so y must be assigned
 * first. The four intrinsic queries use the same flag to decide which calls get Int.MAX_VALUE. r1
 * publishes one action object under a semantics property chosen by z.
 */
package androidx.compose.foundation

import actions.NodeLambda
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.m2_2
import androidx.compose.runtime.snapshots.h
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.m_2
import androidx.compose.ui.semantics.x_2
import functional.ValueCallback
import units.ConstraintValues

class j1_2 : androidx.compose.ui.g_2.c_2(),
    androidx.compose.ui.node.s_2,
    androidx.compose.ui.node.v0_2 {

    /**
     * Must be assigned before b runs. Its e, a, b and c members are cast to m2_2 there, so any
     * other runtime type fails with ClassCastException.
     */
    lateinit var y: l1_2

    @JvmField
    var z: Boolean = false

    override fun b(
        measureScope: androidx.compose.ui.layout.i0_2,
        measurable: androidx.compose.ui.layout.f0_2,
        constraints: Long,
    ): androidx.compose.ui.layout.h0_2 {
        f_2.b(constraints, if (z) Orientation.Vertical else Orientation.Horizontal)
        // Measure the content unbounded along the scrolling axis.
        val c = measurable.M(
            ConstraintValues.copy(
                constraints,
                0,
                if (z) ConstraintValues.maxWidth(constraints) else Int.MAX_VALUE,
                0,
                if (z) Int.MAX_VALUE else ConstraintValues.maxHeight(constraints),
                5,
            )
        )
        // With z true, a child height of 1500 and a max height of 1000, constrainedHeight is 1000
        // and maxValue is 500, the part that does not fit. A child that fits gives a maxValue of
        // 0.
        val constrainedWidth = c.c.coerceAtMost(ConstraintValues.maxWidth(constraints))
        val constrainedHeight = c.k.coerceAtMost(ConstraintValues.maxHeight(constraints))
        val maxValue = if (z) {
            c.k - constrainedHeight
        } else {
            c.c - constrainedWidth
        }

        val scrollable = y.e
        val reverseScrolling = y.a
        (scrollable as m2_2).h(maxValue)

        // Clamp the current value to the new maximum without recording a state read.
        val snapshot = h.a_2.a()
        val observer: ValueCallback<Any, Unit>? = snapshot?.e()
        val previous = h.a_2.b(snapshot)
        try {
            // A stored value above the new maximum, such as 700 against 500, is lowered to 500,
            // and values at or below it are left unchanged. The finally block restores the
            // previous snapshot even if the write throws.
            if ((reverseScrolling as m2_2).m() > maxValue) {
                reverseScrolling.h(maxValue)
            }
        } finally {
            h.a_2.d(snapshot, previous, observer)
        }

        // y.b receives the visible extent on the axis and y.c the child's full extent, so the
        // example above gives 1000 and 1500.
        val min = if (z) constrainedHeight else constrainedWidth
        (y.b as m2_2).h(min)
        val containerValue = if (z) c.k else c.c
        (y.c as m2_2).h(containerValue)

        return androidx.compose.ui.layout.i0_2.F0(
            measureScope,
            constrainedWidth,
            constrainedHeight,
            i1_2(maxValue, 0, this, c),
        )
    }

    /**
     * i and c replace size with Int.MAX_VALUE when z is true, while j and e do so when z is false.
     */
    override fun i(
        receiver: LookaheadCapablePlaceable,
        measurable: androidx.compose.ui.layout.l_2,
        size: Int,
    ): Int = measurable.J(if (z) Int.MAX_VALUE else size)

    override fun j(
        receiver: LookaheadCapablePlaceable,
        measurable: androidx.compose.ui.layout.l_2,
        size: Int,
    ): Int = measurable.l(if (z) size else Int.MAX_VALUE)

    override fun e(
        receiver: LookaheadCapablePlaceable,
        measurable: androidx.compose.ui.layout.l_2,
        size: Int,
    ): Int = measurable.d0(if (z) size else Int.MAX_VALUE)

    override fun c(
        receiver: LookaheadCapablePlaceable,
        measurable: androidx.compose.ui.layout.l_2,
        size: Int,
    ): Int = measurable.E(if (z) Int.MAX_VALUE else size)

    /**
     * Both lambdas capture this node; the action is stored under SemanticsProperties.v when z is
     * true and under u otherwise, so each node sets only one of the two.
     */
    override fun r1(receiver: androidx.compose.ui.semantics.a0_2) {
        x_2.e(receiver)
        val scrollAction = m_2(
            androidx.activity.f_2(2, this),
            NodeLambda(3, this),
        )
        if (z) {
            receiver.d(SemanticsProperties.v, scrollAction)
        } else {
            receiver.d(SemanticsProperties.u, scrollAction)
        }
    }
}
