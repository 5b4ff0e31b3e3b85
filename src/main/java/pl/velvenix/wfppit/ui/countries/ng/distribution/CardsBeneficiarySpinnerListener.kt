/*
 * Turns picks on the NG cards beneficiary spinner into view-model calls: it either validates a
 * household id taken from the grouped beneficiary keys or selects a beneficiary by index.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.view.View
import android.widget.AdapterView

import distribute.DistributeState

class CardsBeneficiarySpinnerListener(val screen: NGDistributeCardsBeneficiaryScreen) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        // Position 0 selects nothing; the remaining positions are offset by one
        if (pos != 0) {
            // Grouping applies only when configuration enables it and the document key is not
            // HOUSEHOLD_NAME; a null document also takes this branch.
            if (screen.configuration.getConfiguration().verification.groupBeneficiariesByKey && (screen.vm.value as DistributeState).document?.key != "HOUSEHOLD_NAME") {
                val keys = (screen.vm.value as DistributeState).beneficiariesByKey?.keys
                if (keys != null) {
                    screen.vm.performHouseholdIdValidation(kotlin.collections.t_2.x(keys, pos - 1))
                }
            } else {
                screen.vm.selectBeneficiary(pos - 1)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
