/*
 * Handles a pick from the search suggestions. The chosen household becomes the screen's
 * beneficiary and is checked through the distribution view model when it has a household id, then
 * the keyboard and focus are dismissed.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import pl.velvenix.wfppit.domain.model.householdId
import pl.velvenix.wfppit.session.hideKeyboard

class TDScopecardsSearchByItemClickListener(val screen: TDScopecardsSearchByScreen, val searchField: AutoCompleteTextView) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Assumes householdIds is in the same order as the adapter's items, since position indexes
        // it directly.
        screen.beneficiary = screen.householdIds[position]
        screen.beneficiary.apply {
            this?.householdId?.let {
                screen.distributionViewModel().checkSelectedBeneficiaryFromSearchByNameList(
                    screen.firstNames,
                    screen.suggestions, screen.beneficiary!!
                )
            }
        }
        hideKeyboard(screen.requireActivity())
        searchField.clearFocus()
    }
}
