package app.ui.binding

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

/**
 * Binding for final_check_beneficiary_screen: the beneficiary, the card and the PIN scanned and
 * whether they match, finish or cancel.
 */
class FinalCheckBeneficiaryBinding(
    val root: LinearLayout,
    val beneficiaryInfo: BeneficiaryInfoView,
    val cancelBtn: MaterialButton,
    val cardLayout: ConstraintLayout,
    val cardMatched: TextView,
    val cardScanAgainText: TextView,
    val cardStatusText: TextView,
    val finishBtn: MaterialButton,
    val pinLayout: ConstraintLayout,
    val pinMatched: TextView,
    val pinScanAgainText: TextView,
    val pinStatusText: TextView,
    val progressBar: ProgressBar,
    val scanCardGroup: Group,
    val scanPinGroup: Group,
    val toolbar: Toolbar,
)
