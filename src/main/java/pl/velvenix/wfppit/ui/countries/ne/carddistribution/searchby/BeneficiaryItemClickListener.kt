/*
 * Handles a tap on a beneficiary suggestion. It takes the suggestion at the tapped position from
 * the screen and passes it, with the screen's duplicate-name and filter lists, to the view model's
 * pending validation. It then hides the keyboard and drops the field's focus.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.session.hideKeyboard

class BeneficiaryItemClickListener(
        private val screen: NESearchByBeneficiaryNameScreen,
        private val autoCompleteTextView: AutoCompleteTextView
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        with(screen) {
            val beneficiary: Beneficiary = beneficiarySuggestions[position]
            viewModel.performPendingBeneficiaryValidation(
                    beneficiary, filteredDuplicateNameBeneficiaries, beneficiariesToFilter)

            requireActivity().hideKeyboard()
            autoCompleteTextView.clearFocus()
        }
    }
}
