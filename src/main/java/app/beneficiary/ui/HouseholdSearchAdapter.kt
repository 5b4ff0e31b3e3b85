/*
 * Offers beneficiaries whose first household ID starts with the typed text, ignoring case, and
 * highlights that ID in each row. Matching runs over the full list kept in allBeneficiaries, while
 * the base adapter shows the filtered list that each search replaces.
 */
package app.beneficiary.ui

import android.content.Context
import android.widget.TextView
import app.ui.binding.SelectCollectorBinding
import java.util.ArrayList
import java.util.Locale
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.utils.formatDateOnly

class HouseholdSearchAdapter(context: Context, listToFilter: ArrayList<Beneficiary>, filteredList: ArrayList<Beneficiary>) : BeneficiarySearchAdapter(context, filteredList) {
    private val allBeneficiaries: List<Beneficiary> = listToFilter

    override fun filterBeneficiaries(constraint: CharSequence?): ArrayList<Beneficiary> {
        val filteredList = ArrayList<Beneficiary>()
        // A null or blank query yields an empty list.
        if (constraint != null && constraint.isNotBlank()) {
            currentQuery = constraint.toString()
            val filterPattern = constraint.toString().lowercase(Locale.ROOT).trim()

            for (item in allBeneficiaries) {
                // Only the first membership is checked, and entries without one or without an ID
                // are skipped; query "AB1" becomes "ab1" and matches household "ab12".
                item.householdMemberships.firstOrNull()?.householdId?.lowercase(Locale.ROOT)?.startsWith(filterPattern)?.let {
                    if (it) {
                        filteredList.add(item)
                    }
                }
            }
        }
        return filteredList
    }

    override fun bindRow(binding: SelectCollectorBinding, beneficiary: Beneficiary) {
        (binding.idHousehold as TextView).text = highlightMatch(currentQuery, beneficiary.householdMemberships.firstOrNull()?.householdId ?: "")
        (binding.txtMemberFullName as TextView).text = beneficiary.name
        binding.dob.text = beneficiary.birthDate?.formatDateOnly()
        (binding.tvPhone as TextView).text = beneficiary.phoneNumber
    }
}
