/*
 * Opens an office dropdown when the user lifts a finger on it, for either ChooseOfficeDialog or
 * ReturnSelectOfficeScreen depending on mode.
 */
package ui.officeselect

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.adapters.OfficeSpinnerAdapter
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView
import pl.velvenix.wfppit.ui.common.screens.sendreceive.ChooseOfficeDialog
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.ReturnSelectOfficeScreen

class DropdownTouchListener(
    private val mode: Int,
    private val fragment: Fragment,
    private val adapter: OfficeSpinnerAdapter
) : View.OnTouchListener {

    companion object {
        const val MODE_DIALOG = 0
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {

        // MODE_DIALOG casts the fragment to ChooseOfficeDialog, and any other value casts it to
        // ReturnSelectOfficeScreen. A mismatched fragment throws ClassCastException, and a null
        // binding fails at the !! call.
        when (mode) {
            MODE_DIALOG -> {
                val dialog = fragment as ChooseOfficeDialog
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        // Runs the adapter filter with an empty constraint before the list is
                        // shown.
                        adapter.filter.filter("")
                        (dialog.binding!!.officeInput as InstantAutoCompleteTextView).showDropDown()
                        // performClick keeps the view's click handling and accessibility events,
                        // since the touch is handled here.
                        view.performClick()
                    }
                }
            }
            else -> {
                val screen = fragment as ReturnSelectOfficeScreen
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        adapter.filter.filter("")
                        (screen.binding!!.dropdownInput as InstantAutoCompleteTextView).showDropDown()
                        view.performClick()
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view still processes it normally.
        return false
    }
}
