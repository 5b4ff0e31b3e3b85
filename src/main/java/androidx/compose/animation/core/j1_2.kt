/*
 * Undoes one earlier registration when c() runs, chosen by a. It removes c from the transition's
 * g, unregisters c's component callbacks, passes c to j on b, or releases one holder reference.
 */
package androidx.compose.animation.core

import android.content.Context
import android.view.View

class j1_2(
    val b:Any?,
    val a:Int,
    val c:Any?
) :androidx.compose.runtime.g0_2{
    override fun c() {
        when(a){
            0 -> {
                (b as Transition).g.remove(c as Transition.c_2<*,*>)
            }
            1 -> {
                (b as Context).applicationContext.unregisterComponentCallbacks(c as androidx.compose.ui.platform.t_2)
            }
            2 -> {
                (b as androidx.lifecycle.v_2).j(c as b2.a_2)
            }
            else -> {
                val holder = b as i1.n1_2
                val view = c as View
                // Only the release that brings t to zero clears both view settings and removes
                // listener u.
                holder.t--
                if (holder.t == 0) {
                    androidx.core.view.i0_2.d_2.c(view, null)
                    androidx.core.view.i0_2.r(view, null)
                    view.removeOnAttachStateChangeListener(holder.u)
                }
            }
        }
    }

}
