/*
 * Writes the spinner's choice on the collector screen into the view model. It picks a household
 * group, or, when the search document is HOUSEHOLD_NAME, a beneficiary along with its id and first
 * household membership. Positions are shifted down by one, so position 3 maps to index 2.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.View
import android.widget.AdapterView

class NESearchByCollectorItemSelectedListener(private val screen: NESearchByCollectorScreen) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The first entry is not backed by a list item.
        if (position == 0) {
            return
        }
        val document = screen.viewModel.value.document
        if (document?.code != "HOUSEHOLD_NAME") {
            val householdGroups = screen.viewModel.value.householdGroups
            // elementAtOrNull gives null for a null map or an out-of-range index, and in that case
            // nothing is set.
            val group = householdGroups?.keys?.elementAtOrNull(position - 1)
            group?.let {
                screen.viewModel.setSelectedHouseholdGroupBeneficiary(it)
            }
        } else {
            val viewModel = screen.viewModel
            val beneficiary = viewModel.value.beneficiaries[(position - 1)]
            val updated = viewModel.value.withBeneficiary(beneficiary).withBeneficiaryId(beneficiary.id)
            val membership = beneficiary.households.firstOrNull()
            viewModel.set(updated.withHouseholdMembershipId(membership?.id))
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
