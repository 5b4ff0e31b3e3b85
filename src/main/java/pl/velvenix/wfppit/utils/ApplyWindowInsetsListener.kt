package pl.velvenix.wfppit.utils

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads view by the system bars, so an edge-to-edge screen keeps its content clear of them. With
 * consume, the insets stop here and children see none.
 */
class ApplyWindowInsetsListener(variant: Int, private val view: View, private val consume: Boolean) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return if (consume) WindowInsetsCompat.CONSUMED else insets
    }
}
