/*
 * Inflates enter_digits_screen and holds its toolbar, four one-digit fields and the confirm
 * button. It also offers the four fields as an ordered list.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R

/**
 * Binding for enter_digits_screen: the card's last four digits, one field each.
 */
class EnterDigitsScreenBinding(
    val root: ConstraintLayout,
    val toolbar: Toolbar,
    val digit1: EditText,
    val digit2: EditText,
    val digit3: EditText,
    val digit4: EditText,
    val confirmBtn: MaterialButton,
) {
    /**
     * Builds a new list on each read, in order digit1 to digit4, so index 0 is digit1 and index 3
     * is digit4. Callers can loop over the fields without naming each.
     */
    val digits: List<EditText> get() = listOf(digit1, digit2, digit3, digit4)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): EnterDigitsScreenBinding {
            // The cast fails if the layout's root is not a ConstraintLayout. The root is not
            // attached to parent; the caller adds it.
            val root = inflater.inflate(R.layout.enter_digits_screen, parent, false) as ConstraintLayout
            return EnterDigitsScreenBinding(
                root, root.requireView(R.id.toolbar), root.requireView(R.id.digit1), root.requireView(R.id.digit2),
                root.requireView(R.id.digit3), root.requireView(R.id.digit4), root.requireView(R.id.confirmBtn)
            )
        }
    }
}
