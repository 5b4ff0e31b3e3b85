package databinding

import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

/**
 * The views of Zimbabwe's household choice (z_w_select_household) that its screen keeps. The last
 * argument names the layout's variant of the shared binding; this build has one layout for it.
 */
class ZWSelectHouseholdBinding(
    val root: ConstraintLayout,
    val beneficiaryInfo: BeneficiaryInfoView,
    val householdSpinner: Spinner,
    val toolbar: Toolbar,
    val variant: Int,
)
