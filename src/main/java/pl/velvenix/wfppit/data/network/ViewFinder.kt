package pl.velvenix.wfppit.data.network

import android.view.View

/**
 * A layout's child view by id, as the type the caller expects, or null.
 */
object ViewFinder {
    fun <T : View> findChildViewById(view: View, id: Int): T? = view.findViewById(id)
}
