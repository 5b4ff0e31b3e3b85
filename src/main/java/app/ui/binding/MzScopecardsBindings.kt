/*
 * Inflates the distribute-cards layout once and passes every needed view, found with requireView,
 * to the constructor. A layout lacking any of the twelve looked-up ids therefore throws at inflate
 * rather than when the view is first used. The photo match part is wrapped in PhotoMatchRoot,
 * which holds only the view with id photoMatchLayout.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

/**
 * Mozambique's scope card step (mz_scopecards_distribute_cards_beneficiary_screen), with the views its
 * state binder sets; the photo match's part is its root.
 */
class MzScopecardsDistributeCardsBeneficiaryScreenBinding(
    val root: View,
    val toolbar: Toolbar,
    val progressBar: View,
    val beneficiaryInfo: BeneficiaryInfoView,
    val distributedCardInfo: View,
    val selectBeneficiaryLayout: View,
    val selectBeneficiaryLabel: TextView,
    val scanCardView: View,
    val cardScannedView: View,
    val cardScannedLayout: View,
    val photoMatchBinding: PhotoMatchRoot,
    val witnessesRecyclerView: View,
    val distributeButton: View,
) {
    /**
     * Holds just the included layout's root, so callers reach the views inside it through
     * rootLayout themselves.
     */
    class PhotoMatchRoot(val rootLayout: View)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MzScopecardsDistributeCardsBeneficiaryScreenBinding {
            // The root is not attached to parent, so the caller adds it to the hierarchy.
            val root = inflater.inflate(R.layout.mz_scopecards_distribute_cards_beneficiary_screen, parent, false)
            return MzScopecardsDistributeCardsBeneficiaryScreenBinding(root, root.requireView(R.id.toolbar), root.requireView(R.id.progressBar),
                root.requireView(R.id.beneficiaryInfo), root.requireView(R.id.distributedCardInfo), root.requireView(R.id.selectBeneficiaryLayout),
                root.requireView(R.id.selectBeneficiaryLabel), root.requireView(R.id.scanCardView), root.requireView(R.id.cardScannedView),
                root.requireView(R.id.cardScannedLayout), PhotoMatchRoot(root.requireView(R.id.photoMatchLayout)),
                root.requireView(R.id.witnessesRecyclerView), root.requireView(R.id.distributeButton))
        }
    }
}
