/*
 * Inflates the scan-card layout unattached, casts its root to ConstraintLayout and requires six
 * views by id, passing them to the constructor in its order. A missing id throws a
 * NullPointerException naming it, and a view of the wrong class fails the cast.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

/**
 * Binding for sy_pins_distribution_scan_card_screen: the collector found, the household's scope card
 * to read, and the way back (dravoDorBtn, Cancel).
 */
class SyPinsDistributionScanCardScreenBinding(
    val root: ConstraintLayout,
    val beneficiaryInfo: BeneficiaryInfoView,
    val dravoDorBtn: MaterialButton,
    val idMessage: TextView,
    val progressBar: ProgressBar,
    val scanCardLayout: ConstraintLayout,
    val toolbar: Toolbar,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): SyPinsDistributionScanCardScreenBinding {
            val root = inflater.inflate(R.layout.sy_pins_distribution_scan_card_screen, parent, false) as ConstraintLayout
            // dravoDorBtn must be a MaterialButton and scanCardLayout a ConstraintLayout in the
            // layout, because each requireView result is cast to its parameter's type.
            return SyPinsDistributionScanCardScreenBinding(root, root.requireView(R.id.beneficiaryInfo), root.requireView(R.id.dravoDorBtn),
                root.requireView(R.id.idMessage), root.requireView(R.id.progressBar), root.requireView(R.id.scanCardLayout), root.requireView(R.id.toolbar))
        }
    }
}
