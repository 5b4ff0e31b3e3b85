/*
 * Handles a tap on a household suggestion in the beneficiary search field: the picked name starts
 * a pending validation in the screen's shared view model, then the keyboard closes and the field
 * loses focus.
 */
package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import pl.velvenix.wfppit.session.hideKeyboard

class BeneficiarySearchItemClickListener(
    private val screen: MLSimcardsSearchByScreen,
    private val searchField: AutoCompleteTextView
): AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedHousehold = screen.householdNames[position]
        // A null entry at the tapped position skips validation only; the keyboard still closes and
        // the field still loses focus.
        if (selectedHousehold != null) {
            val vm = screen.getDistributeSharedVm()
            vm.performPendingBeneficiaryValidation(
                selectedHousehold,
                screen.nameSuggestions,
                screen.recentNames,
            )
        }
        hideKeyboard(screen.requireView())
        searchField.clearFocus()
    }
}
