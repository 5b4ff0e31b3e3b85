/*
 * Handles touches by kind: 0 toggles a DropdownToggle and tracks a 300 ms recent-toggle window,
 * any other kind reopens the drop-down on an SRFHandOverScreen. Both act only on action 1,
 * ACTION_UP, and return false, leaving the event unconsumed.
 */
package app.support

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverScreen

class DropDownTouchListener(
    private val kind: Int,
    private val target: Any,
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean =
        when (kind) {
            0 -> {
                val dropdownToggle = target as DropdownToggle
                if (event.action == 1) {
                    val elapsedTime = SystemClock.uptimeMillis() - dropdownToggle.toggledAt
                    // Example: toggledAt 1000 and release at 1200 gives 200, so the flag stays
                    // true while toggle() runs; at 1400 it is cleared first, and a negative gap
                    // also clears it.
                    if (elapsedTime < 0 || elapsedTime > 300L) {
                        dropdownToggle.recentlyToggled = false
                    }
                    dropdownToggle.toggle()
                    dropdownToggle.recentlyToggled = true
                    dropdownToggle.toggledAt = SystemClock.uptimeMillis()
                }
                false
            }
            else -> {
                val srfHandOverScreen: SRFHandOverScreen = target as SRFHandOverScreen
                if (event.action == 1) {
                    val unitsViewAdapter = srfHandOverScreen.unitsAdapter
                    val filter = unitsViewAdapter?.itemFilter
                    // An empty filter string lifts any earlier filtering before the full list
                    // drops down.
                    filter?.filter("")
                    (srfHandOverScreen.binding!!.k as InstantAutoCompleteTextView).showDropDown()
                    view.performClick()
                }
                false
            }
        }
}
