package app.ui.binding

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

/**
 * Binding for eligibility_check_beneficiary_screen: the beneficiary, the household's card and PIN,
 * whether they are eligible.
 */
class EligibilityCheckBinding(
    val root: LinearLayout,
    val beneficiaryInfo: BeneficiaryInfoView,
    val cardInfoTextView: TextView,
    val cardLayout: ConstraintLayout,
    val eligibilityLabel: TextView,
    val okBtn: MaterialButton,
    val pinInfoTextView: TextView,
    val pinLayout: ConstraintLayout,
    val progressBar: ProgressBar,
    val toolbar: Toolbar,
)
