/*
 * Forwards spinner selections on the card distribution screen to the shared view model. It skips
 * position 0 and shifts every other position down by one before use.
 */
package app.distribution.ui

import android.view.View
import android.widget.AdapterView
import app.clicks.DistributeViewState
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributeCardsBeneficiaryScreen

class DistributeCardsBeneficiarySelectionListener(val screen: DistributeCardsBeneficiaryScreen) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position != 0) {
            // Household keys are used only when grouping by household is on and the document type
            // isn't HOUSEHOLD_NAME. Position 3 picks the third key, and a position past the last
            // key validates nothing.
            if (screen.configuration.configuration.distribution.groupByHousehold && (screen.distributeSharedVm.value as DistributeViewState).document?.type != "HOUSEHOLD_NAME"
            ) {
                (screen.distributeSharedVm.value as DistributeViewState).households.keys.elementAtOrNull(position - 1)?.let {
                    screen.distributeSharedVm.performHouseholdIdValidation(it)
                }
            } else {
                screen.distributeSharedVm.onIndexChanged(position - 1)
            }
        }
    }
}
