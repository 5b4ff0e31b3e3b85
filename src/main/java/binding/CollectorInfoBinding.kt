package binding

import android.view.View

/**
 * The included collector details (layout_collector_info).
 */
class CollectorInfoBinding(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = CollectorInfoBinding(view)
    }
}
