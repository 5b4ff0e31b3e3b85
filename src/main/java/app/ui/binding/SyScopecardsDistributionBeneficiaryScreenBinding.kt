/*
 * Builds the holder for the Syria scope card beneficiary screen's views. inflate creates the
 * layout and looks up each child by its id under the root, so callers get every view in one
 * object. The constructor can also be given views that were found elsewhere.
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
 * Binding for sy_scopecards_distribution_beneficiary_screen, Syria's scope card step: the collector found,
 * the card to read (scanCardView), the card read (cardScannedView) and Distribute.
 */
class SyScopecardsDistributionBeneficiaryScreenBinding(
    val root: ConstraintLayout,
    val beneficiaryInfo: BeneficiaryInfoView,
    val cardScannedView: TextView,
    val distributeButton: MaterialButton,
    val progressBar: ProgressBar,
    val scanCardView: TextView,
    val toolbar: Toolbar,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): SyScopecardsDistributionBeneficiaryScreenBinding {
            // attachToRoot is false, so parent only lends layout parameters and the caller adds
            // root to the hierarchy. The cast fails with ClassCastException if the layout's top
            // view is not a ConstraintLayout.
            val root = inflater.inflate(R.layout.sy_scopecards_distribution_beneficiary_screen, parent, false) as ConstraintLayout
            // The arguments must follow the constructor's order. cardScannedView and scanCardView
            // are both TextViews, so swapping them would still compile.
            return SyScopecardsDistributionBeneficiaryScreenBinding(root, root.requireView(R.id.beneficiaryInfo),
                root.requireView(R.id.cardScannedView), root.requireView(R.id.distributeButton), root.requireView(R.id.progressBar),
                root.requireView(R.id.scanCardView), root.requireView(R.id.toolbar))
        }
    }
}
