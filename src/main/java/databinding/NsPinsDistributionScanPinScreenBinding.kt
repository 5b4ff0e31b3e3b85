package databinding

import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView

/**
 * The views of Northwest Syria's PIN step (ns_pins_distribution_scan_pin_screen) that its screen binds.
 */
class NsPinsDistributionScanPinScreenBinding(
    val root: ConstraintLayout,
    val beneficiaryInfo: BeneficiaryInfoView,
    val cancelBtn: MaterialButton,
    val cardInfo: CardInfoView,
    val cardStatusText: TextView,
    val distributeBtn: MaterialButton,
    val pinScannedLayout: ConstraintLayout,
    val progressBar: ProgressBar,
    val scanPinLayout: ConstraintLayout,
    val selectBeneficiaryLayout: ConstraintLayout,
)
