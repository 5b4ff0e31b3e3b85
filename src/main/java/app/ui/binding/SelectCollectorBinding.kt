package app.ui.binding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * One beneficiary row of the search suggestions (layout_item_beneficiary): name, date of birth,
 * phone number and household. The adapters name the same views in their own words, so those names
 * read the same views.
 */
class SelectCollectorBinding(
    val rootLayout: ConstraintLayout,
    val dateOfBirthTv: TextView,
    val nameTv: TextView,
    val tvPhone: TextView,
    val householdMemberInfoTv: TextView,
    val householdInfoLayout: LinearLayout,
) {
    val dob: TextView get() = dateOfBirthTv
    val txtMemberFullName: TextView get() = nameTv
    val idHousehold: TextView get() = householdMemberInfoTv
    val additionalInfoTv: TextView get() = householdMemberInfoTv
}
