package app.ui.binding

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView

/**
 * Palestine food distribution's start (ps_food_distribution_by_personal_id_screen): the site, the mesh
 * radio's state (td_food_mesh_info, included as meshInfo), the personal ID field with its search, and
 * the card to scan.
 */
class PsFoodDistributionByPersonalIdScreenBinding(
    val root: ConstraintLayout,
    val distributionSiteNameView: KeyValueInfoView,
    val meshInfo: TdFoodMeshInfoBinding,
    val personalIdInput: EditText,
    val submitBtn: MaterialButton,
    val scanCardBtn: MaterialButton,
    val toolbarTitle: TextView,
) {
    companion object {
        fun bind(view: View) = PsFoodDistributionByPersonalIdScreenBinding(view as ConstraintLayout, view.requireView(R.id.distributionSiteNameView),
            TdFoodMeshInfoBinding.bind(view.requireView(R.id.meshInfo)), view.requireView(R.id.personalIdInput), view.requireView(R.id.submitBtn),
            view.requireView(R.id.scanCardBtn), view.requireView(R.id.toolbarTitle))
    }
}

/**
 * Palestine food distribution's new collector form (ps_food_distribution_new_beneficiary_screen): name,
 * alternate name, gender, household size, phone number, cancel and add.
 */
class PsFoodDistributionNewBeneficiaryScreenBinding(
    val root: ConstraintLayout,
    val addBtn: MaterialButton,
    val alternateNameEditText: EditText,
    val cancelBtn: MaterialButton,
    val genderRadioGroup: RadioGroup,
    val householdSizeEditText: EditText,
    val nameEditText: EditText,
    val phoneNumberEditText: EditText,
    val progressBar: ProgressBar,
    val toolbarTitle: TextView,
)
