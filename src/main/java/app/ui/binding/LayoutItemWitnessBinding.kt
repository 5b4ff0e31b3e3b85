package app.ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Binding for layout_item_witness: a witness's number, document and the button of its actions.
 */
class LayoutItemWitnessBinding(
    val root: ConstraintLayout,
    val witnessIdNumberLabel: TextView,
    val witnessIdNumberValue: TextView,
    val witnessMoreBtn: ImageView,
    val witnessNumber: TextView,
)
