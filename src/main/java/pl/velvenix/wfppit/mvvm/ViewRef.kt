package pl.velvenix.wfppit.mvvm

import android.view.View
import java.lang.ref.WeakReference

/**
 * Holds a screen's view weakly, so a view model that outlives the view does not keep it alive.
 */
class ViewRef(view: View) {
    private val reference = WeakReference(view)

    fun get(): View? = reference.get()
}
