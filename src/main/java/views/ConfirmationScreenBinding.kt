/*
 * Inflates et_food_final_check_confirmation_screen and holds its root together with the title,
 * message, summary item and Done button. inflate looks each of these up by id once, so the fields
 * stay fixed for the binding's life.
 */
package views

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.requireView
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

/**
 * Ethiopia's food final check confirmation (et_food_final_check_confirmation_screen): the title, the
 * message, the check's item and Done.
 */
class ConfirmationScreenBinding(
    val root: ConstraintLayout,
    val titleText: TextView,
    val messageText: TextView,
    val summaryItem: ConfirmationScreenItem,
    val doneButton: MaterialButton,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ConfirmationScreenBinding {
            // The cast expects a ConstraintLayout; any other returned view throws
            // ClassCastException here.
            val root = inflater.inflate(R.layout.et_food_final_check_confirmation_screen, container, attachToParent) as ConstraintLayout
            // Arguments follow the constructor's order, so each id must match the field it fills.
            return ConfirmationScreenBinding(root, root.requireView(R.id.titleText), root.requireView(R.id.messageText),
                root.requireView(R.id.summaryItem), root.requireView(R.id.doneButton))
        }
    }
}
