package app.ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * One witness row (layout_item_beneficiary_witness): their number, document number and type.
 */
class ItemBeneficiaryWitnessBinding(
    val root: ConstraintLayout,
    val witnessIdNumber: TextView,
    val witnessIdType: TextView,
    val witnessNumber: TextView,
)
