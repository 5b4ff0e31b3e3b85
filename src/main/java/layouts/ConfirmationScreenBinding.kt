/*
 * Inflates the food distribution confirmation layout and keeps its views as typed fields. The
 * screen then reads the headline, message, item and Done button without looking them up again.
 */
package layouts

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.requireView
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

/**
 * Ethiopia's food distribution confirmation (et_food_distribution_confirmation_screen): the
 * headline, the message, the distribution's item and Done.
 */
class ConfirmationScreenBinding(
    val root: ConstraintLayout,
    val distributionCompleteText: TextView,
    val successText: TextView,
    val confirmationItem: ConfirmationScreenItem,
    val doneButton: MaterialButton,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): ConfirmationScreenBinding {
            // attachToRoot is false, so the caller adds the root itself. The cast fails if the
            // layout's root is not a ConstraintLayout.
            val root = inflater.inflate(R.layout.et_food_distribution_confirmation_screen, container, false) as ConstraintLayout
            // Each view is looked up by its id under the root, so renaming an id in the layout
            // needs the same change here.
            return ConfirmationScreenBinding(root, root.requireView(R.id.distributionCompleteText), root.requireView(R.id.successText),
                root.requireView(R.id.confirmationItem), root.requireView(R.id.doneButton))
        }
    }
}
