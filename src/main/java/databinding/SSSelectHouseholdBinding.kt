/*
 * Inflates the household-choice layout and wraps its root, beneficiary view, spinner and toolbar.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

/**
 * South Sudan's household choice (ss_select_household): the views its screen binds.
 */
class SSSelectHouseholdBinding(
    val root: ConstraintLayout,
    val beneficiaryInfo: BeneficiaryInfoView,
    val spinner: Spinner,
    val toolbar: Toolbar,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): SSSelectHouseholdBinding {
            // The cast requires the inflated result to be a ConstraintLayout, or it throws
            // ClassCastException.
            val root = inflater.inflate(R.layout.ss_select_household, container, attachToParent) as ConstraintLayout
            // The ids are prefixed, which keeps them distinct from other layouts' beneficiary,
            // spinner and toolbar ids.
            return SSSelectHouseholdBinding(root, root.findViewById(R.id.ssSelectHouseholdBeneficiaryInfo),
                root.findViewById(R.id.ssSelectHouseholdSpinner), root.findViewById(R.id.ssSelectHouseholdToolbar))
        }
    }
}
