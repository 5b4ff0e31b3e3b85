/*
 * Forwards spinner selections on the PIN distribution screen to the shared view model's
 * onIndexChanged.
 */
package app.distribution.ui

import android.view.View
import android.widget.AdapterView
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen

class DistributePinsBeneficiarySelectionListener(val screen: DistributePinsBeneficiaryScreen) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // No implementation required.
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is skipped and position 1 becomes index 0, so list entries start right after
        // the first spinner item.
        if (position != 0) {
            screen.distributeSharedVm.onIndexChanged(position - 1)
        }
    }
}
