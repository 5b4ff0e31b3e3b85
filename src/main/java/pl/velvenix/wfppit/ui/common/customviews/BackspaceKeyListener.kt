/*
 * Handles the delete key for one digit field of a DigitsInputView: on key-down it clears this
 * field, or, when the field is empty and is not the first digit, moves focus one field to the left
 * and clears that one instead.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

class BackspaceKeyListener(val input: EditText, val digitsView: DigitsInputView) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            // On an empty field other than the first one, move to the previous field and clear it
            if (input.text.isNullOrBlank() && input.id != (digitsView.binding.firstDigit as EditText).id) {
                val context = input.getContext()
                val activity = when(context){
                    is Activity->context
                    else->null
                }
                // The search starts from the activity's currently focused view, not from input; if
                // the context is not an Activity, focus stays where it is.
                val nextView = activity?.currentFocus?.focusSearch(View.FOCUS_LEFT)
                nextView?.requestFocus()
                (nextView as? EditText)?.run {
                    text?.clear()
                }
            } else {
                input.text.clear()
            }
        }
        // Returning false leaves the event unconsumed, so the EditText's own key handling still
        // runs.
        return false
    }
}
