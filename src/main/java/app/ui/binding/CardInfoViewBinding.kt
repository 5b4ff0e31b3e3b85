package app.ui.binding

import android.widget.LinearLayout
import android.widget.TextView

/**
 * The views of layout_card_info that CardInfoView fills: one group and its value per card field.
 */
class CardInfoViewBinding(
    val batchGroup: LinearLayout,
    val batchValue: TextView,
    val boxGroup: LinearLayout,
    val boxNumber: TextView,
    val householdIdGroup: LinearLayout,
    val householdIdValue: TextView,
    val referenceNumberGroup: LinearLayout,
    val referenceNumberValue: TextView,
    val sequenceGroup: LinearLayout,
    val sequenceValue: TextView,
)
