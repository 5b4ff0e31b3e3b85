/*
 * Holds typed references to DR Congo's card check views, created by inflate. The photo match part
 * is bound separately by DistributeBeneficiaryBinding.PhotoMatchBinding.bind on the view with id
 * photoMatchLayout, so that id differs from the field name photoMatch.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView

/**
 * DR Congo's card check before distribution (cd_card_verification_screen): the beneficiary, the
 * card scanned for them, the photo match and the witnesses.
 */
class CdCardVerificationScreenBinding(
    val root: ConstraintLayout,
    val beneficiaryInfo: BeneficiaryInfoView,
    val scanCardBtn: MaterialButton,
    val cardInfo: CardInfoView,
    val cardScannedLayout: ConstraintLayout,
    val distributeBtn: MaterialButton,
    val photoMatch: DistributeBeneficiaryBinding.PhotoMatchBinding,
    val progressBar: ProgressBar,
    val scanCardLayout: ConstraintLayout,
    val toolbar: Toolbar,
    val witnessesRecyclerView: RecyclerView,
) {
    companion object {
        /**
         * Inflates without attaching, so parent only supplies layout params, and the root cast
         * requires a ConstraintLayout top element.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): CdCardVerificationScreenBinding {
            val root = inflater.inflate(R.layout.cd_card_verification_screen, parent, false) as ConstraintLayout
            // Views are passed by position, and several share a type: cardScannedLayout and
            // scanCardLayout are both ConstraintLayouts, and scanCardBtn and distributeBtn are
            // both MaterialButtons, so a swap compiles silently. Kotlin checks each non-null
            // parameter, so an id the layout lacks throws a NullPointerException while the binding
            // is built.
            return CdCardVerificationScreenBinding(root, root.findViewById(R.id.beneficiaryInfo), root.findViewById(R.id.scanCardBtn),
                root.findViewById(R.id.cardInfo), root.findViewById(R.id.cardScannedLayout), root.findViewById(R.id.distributeBtn),
                DistributeBeneficiaryBinding.PhotoMatchBinding.bind(root.findViewById(R.id.photoMatchLayout)),
                root.findViewById(R.id.progressBar), root.findViewById(R.id.scanCardLayout), root.findViewById(R.id.toolbar),
                root.findViewById(R.id.witnessesRecyclerView))
        }
    }
}
