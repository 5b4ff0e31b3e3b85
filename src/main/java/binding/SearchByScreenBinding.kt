package binding

import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

/**
 * The views of Syria's PIN step (sy_pins_distribution_scan_pin_screen) that its screen binds.
 */
class SearchByScreenBinding(
    val root: ConstraintLayout,
    val beneficiaryInfo: BeneficiaryInfoView,
    val boxNumber: TextView,
    val cancelBtn: MaterialButton,
    val cardStatusText: TextView,
    val distributeBtn: MaterialButton,
    val householdValue: TextView,
    val pinScannedLayout: ConstraintLayout,
    val progressBar: ProgressBar,
    val scanPinLayout: ConstraintLayout,
    val toolbar: Toolbar,
)
