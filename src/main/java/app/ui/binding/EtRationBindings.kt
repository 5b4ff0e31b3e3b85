package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

// The bindings of Ethiopia's distribution screens.

/**
 * Who of the household collects (choose_collector_dialog): the members to choose from, cancel and
 * choose.
 */
class ChooseCollectorDialogBinding(val root: ConstraintLayout, val cancelButton: TextView, val collectorGroup: RadioGroup,
    val chooseButton: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater): ChooseCollectorDialogBinding {
            val root = inflater.inflate(R.layout.choose_collector_dialog, null, false)
            return ChooseCollectorDialogBinding(root as ConstraintLayout, root.requireView(R.id.cancelButton),
                root.requireView(R.id.collectorGroup), root.requireView(R.id.chooseButton))
        }
    }
}

/**
 * A distribution's confirmation: who collected, who handed out, the message and OK.
 */
class DistributionConfirmationScreenBinding(val root: ConstraintLayout, val collectorInfo: ConfirmationScreenItem,
    val distributorInfo: ConfirmationScreenItem, val message: TextView, val okBtn: MaterialButton, val toolbarTitle: TextView)
