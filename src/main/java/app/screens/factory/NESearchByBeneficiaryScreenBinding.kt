/*
 * Holds typed references to the views of Niger's card step, all built in one pass by inflate. The
 * photo match part is a nested binding, wrapped by PhotoMatch.bind on its own container view
 * rather than looked up as a single view.
 */
package app.screens.factory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NeScopecardVerificationScreenBinding
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R

/**
 * Niger's card step (ne_search_by_beneficiary_screen): the card to scan (cardLayout), the card scanned,
 * the photo match, the witnesses, Back (proceedBtn) and Distribute.
 */
class NESearchByBeneficiaryScreenBinding(
    val root: ConstraintLayout,
    val toolbar: Toolbar,
    val progressBar: View,
    val cardLayout: View,
    val cardScannedLayout: View,
    val photoMatch: NeScopecardVerificationScreenBinding.PhotoMatch,
    val witnessesRecyclerView: RecyclerView,
    val proceedBtn: MaterialButton,
    val distributeBtn: MaterialButton,
) {
    companion object {
        /**
         * Inflates the layout without attaching it, so the container only supplies layout params.
         * The root must be a ConstraintLayout or the cast throws.
         */
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): NESearchByBeneficiaryScreenBinding {
            val root = inflater.inflate(R.layout.ne_search_by_beneficiary_screen, container, false) as ConstraintLayout
            // Arguments go in by position, and cardLayout and cardScannedLayout share the View
            // type, as do proceedBtn and distributeBtn, so a swap still compiles. Kotlin
            // null-checks each non-null constructor parameter, so an id the layout lacks throws
            // here instead of later.
            return NESearchByBeneficiaryScreenBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.progressBar),
                root.findViewById(R.id.cardLayout), root.findViewById(R.id.cardScannedLayout),
                NeScopecardVerificationScreenBinding.PhotoMatch.bind(root.findViewById(R.id.photoMatch)),
                root.findViewById(R.id.witnessesRecyclerView), root.findViewById(R.id.proceedBtn), root.findViewById(R.id.distributeBtn))
        }
    }
}
