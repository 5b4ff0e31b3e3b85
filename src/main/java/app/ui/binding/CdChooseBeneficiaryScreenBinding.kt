/*
 * Inflates cd_choose_beneficiary_screen and holds three things: its root, the beneficiary spinner
 * and the toolbar.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import pl.velvenix.wfppit.productiontest.R

/**
 * DR Congo's choice of the beneficiary who collects (cd_choose_beneficiary_screen).
 */
class CdChooseBeneficiaryScreenBinding(val root: ConstraintLayout, val beneficiarySpinner: Spinner, val toolbar: Toolbar) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): CdChooseBeneficiaryScreenBinding {
            // With attachToRoot false the parent only lends layout params, so the caller must add
            // root to its container itself. The cast fails if the layout's root isn't a
            // ConstraintLayout.
            val root = inflater.inflate(R.layout.cd_choose_beneficiary_screen, parent, false) as ConstraintLayout
            return CdChooseBeneficiaryScreenBinding(root, root.findViewById(R.id.selectBeneficiarySpinner), root.findViewById(R.id.toolbar))
        }
    }
}
