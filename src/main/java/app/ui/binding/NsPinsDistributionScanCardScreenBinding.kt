package app.ui.binding

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

/**
 * The views of Northwest Syria's card step (ns_pins_distribution_scan_card_screen) that its screen binds.
 */
class NsPinsDistributionScanCardScreenBinding(
    val root: ConstraintLayout,
    val beneficiaryInfo: BeneficiaryInfoView,
    val cancelBtn: MaterialButton,
    val progressBar: LinearProgressIndicator,
    val scanCardLayout: ConstraintLayout,
)
