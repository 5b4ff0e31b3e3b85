package pl.velvenix.wfppit.data.network

import android.view.View

/**
 * A binding's look-up of a required child view (Zimbabwe's verification method names it here).
 */
object ViewBindingUtils {
    fun findChildViewById(view: View, id: Int): View? = view.findViewById(id)
}
