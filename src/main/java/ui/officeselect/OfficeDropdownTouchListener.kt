/*
 * Opens the unit dropdown of ChooseOfficeDialog on finger lift, after running the unit filter with
 * empty text.
 */
package ui.officeselect

import android.view.MotionEvent
import android.view.View
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView
import pl.velvenix.wfppit.ui.common.screens.sendreceive.ChooseOfficeDialog

class OfficeDropdownTouchListener(private val dialog: ChooseOfficeDialog) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // With no unitAdapter the filter step is skipped, but the dropdown is still shown.
                dialog.unitAdapter?.filter?.filter("")
                (dialog.binding!!.unitInput as InstantAutoCompleteTextView).showDropDown()
                view.performClick()
            }
        }
        return false
    }
}
