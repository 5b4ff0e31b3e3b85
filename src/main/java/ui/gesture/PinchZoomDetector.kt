/*
 * Keeps the span and focus state of a two-finger gesture and turns the ratio of the current span
 * to the previous span into a zoom factor. The constructor builds a GestureDetector around
 * GestureListener, while mode, spans and focus are mutable and read by scaleFactor(). While mode
 * is nonzero, a damped factor is returned; otherwise it is the raw ratio.
 */
package ui.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.ViewConfiguration
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.SiteChangeRefreshListener

class PinchZoomDetector @SuppressLint("ExecutorRegistration") constructor(
    context: Context,
    val listener: SiteChangeRefreshListener
) {
    val touchSlop: Int
    val gestureDetector: GestureDetector
    val dragEnabled = true
    val scaleEnabled = true

    init {
        val vc = ViewConfiguration.get(context)
        // The system touch slop is doubled; while a gesture is in progress, a previous span at or
        // below this value gives a factor of 1.
        touchSlop = vc.scaledTouchSlop * 2


        gestureDetector = GestureDetector(context, GestureListener(this))
    }

    var mode = 0
    var spreading = false
    var currentSpan = 0f
    var previousSpan = 0f
    var pending = false
    var focusX = 0f
    var focusY = 0f
    var startSpan = 0f
    val isInProgress: Boolean
        get() = mode != 0

    fun scaleFactor(): Float {
        if (isInProgress) {
            val sign: Boolean
            sign = if (spreading) {
                currentSpan < previousSpan
            } else {
                currentSpan > previousSpan
            }
            // In progress, the relative change is halved: spans of 150 and 100 give f = 0.25, so
            // the factor is 1.25 or 0.75 depending on sign.
            val f = Math.abs(1 - currentSpan / previousSpan) * 0.5f
            if (previousSpan <= touchSlop) {
                return 1f
            }
            return if (sign) 1 + f else 1 - f
        }
        // Outside a gesture the raw ratio is returned, falling back to 1 when previousSpan is zero
        // or negative, so there is no division by zero.
        return if (previousSpan > 0) {
            currentSpan / previousSpan
        } else {
            1f
        }
    }

    sealed class ScaleState {
        class Scaled(val factor: Float) : ScaleState()
        class Ended : ScaleState()
        class Idle : ScaleState()
    }
}
