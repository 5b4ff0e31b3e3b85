/*
 * Turns the checked radio button into a Gender stored on the view model's pending new collector,
 * which updateNewBeneficiary creates empty if none exists yet.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.widget.RadioGroup
import pl.velvenix.wfppit.domain.model.Gender
import pl.velvenix.wfppit.productiontest.R

/** The new collector's gender, from the radio button checked. */
class GenderCheckedChangeListener(private val screen: PSFoodDistributionNewBeneficiaryScreen) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Unknown ids, such as -1 after the group's check is cleared, reset gender to null instead
        // of keeping the last choice.
        val gender = when (checkedId) {
            R.id.maleBtn -> Gender.MALE
            R.id.femaleBtn -> Gender.FEMALE
            else -> null
        }
        screen.disbursementTeldaTixVM.updateNewBeneficiary { it.copy(gender = gender) }
    }
}
