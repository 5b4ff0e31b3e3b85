/*
 * Inflates card_distribution_collector_id_missing_screen and holds its toolbar, linear progress
 * indicator, beneficiary info view, ID message and two buttons, dravoDorBtn and addIdBtn.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

/**
 * The collector who shows no ID (card_distribution_collector_id_missing_screen): witnesses vouch
 * for them, or their ID is added. WelbeViaBinding merges it with other layouts'.
 */
class CollectorIdMissingScreenBinding(
    val root: ConstraintLayout,
    val toolbar: Toolbar,
    val progressBar: LinearProgressIndicator,
    val beneficiaryInfo: BeneficiaryInfoView,
    val idMessage: TextView,
    val dravoDorBtn: MaterialButton,
    val addIdBtn: MaterialButton,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): CollectorIdMissingScreenBinding {
            // The layout is inflated detached from parent (attachToRoot false), so the caller adds
            // root to its container. A root that is not a ConstraintLayout fails here with a
            // ClassCastException.
            val root = inflater.inflate(R.layout.card_distribution_collector_id_missing_screen, parent, false) as ConstraintLayout
            // Views are passed positionally in the constructor's order, each found under the id
            // matching its field name. A new field needs its lookup added at the same position.
            return CollectorIdMissingScreenBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.progressBar),
                root.findViewById(R.id.beneficiaryInfo), root.findViewById(R.id.idMessage), root.findViewById(R.id.dravoDorBtn),
                root.findViewById(R.id.addIdBtn))
        }
    }
}
