package app.ui.binding

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

/**
 * Binding for undo_distribution_screen: the beneficiary, the undo and cancel buttons, the title
 * and the note shown when the instrument cannot be used.
 */
class UndoDistributionScreenBinding(
    val root: ConstraintLayout,
    val beneficiary: BeneficiaryInfoView,
    val continueAnywayBtn: MaterialButton,
    val undoDistributionTitle: TextView,
    val toolbar: Toolbar,
    val cannotBeUsed: TextView,
    val cancelBtn: MaterialButton,
)
