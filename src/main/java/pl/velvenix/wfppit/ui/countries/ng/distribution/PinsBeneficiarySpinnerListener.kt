/*
 * Forwards picks from the NG pins beneficiary spinner to the view model: position 0 is ignored,
 * and position n selects beneficiary n - 1.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.view.View
import android.widget.AdapterView

class PinsBeneficiarySpinnerListener(val screen: NGDistributePinsBeneficiaryScreen) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        if (pos != 0) {
            screen.vm.selectBeneficiary(pos - 1)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
