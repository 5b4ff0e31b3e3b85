/*
 * Offers beneficiaries whose phone number starts with the typed text and highlights the number in
 * each row. It filters the full list in allBeneficiaries, while the base adapter shows the list
 * that each search replaces.
 */
package app.beneficiary.ui

import android.content.Context
import android.widget.TextView
import app.ui.binding.SelectCollectorBinding
import java.util.ArrayList
import java.util.Locale
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.utils.formatDateOnly

class PhoneSearchAdapter(context: Context, listToFilter: ArrayList<Beneficiary>, filteredList: ArrayList<Beneficiary>) : BeneficiarySearchAdapter(context, filteredList) {
    private val allBeneficiaries: List<Beneficiary> = listToFilter

    override fun filterBeneficiaries(constraint: CharSequence?): ArrayList<Beneficiary> {
        val filteredList = ArrayList<Beneficiary>()
        // A null or blank query gives an empty list and leaves currentQuery unchanged.
        if (constraint != null && constraint.isNotBlank()) {
            currentQuery = constraint.toString()
            val filterPattern = constraint.toString().lowercase(Locale.ROOT).trim()

            for (item in allBeneficiaries) {
                // The stored number is compared as it is against the lowercased, trimmed query, so
                // " 0712" matches "0712345"; entries with no number are skipped.
                item.phoneNumber?.startsWith(filterPattern)?.let {
                    if (it) {
                        filteredList.add(item)
                    }
                }
            }
        }
        return filteredList
    }

    override fun bindRow(binding: SelectCollectorBinding, beneficiary: Beneficiary) {
        (binding.idHousehold as TextView).text =  beneficiary.householdMemberships.firstOrNull()?.householdId ?: ""
        (binding.txtMemberFullName as TextView).text = beneficiary.name
        binding.dob.text = beneficiary.birthDate?.formatDateOnly()
        (binding.tvPhone as TextView).text = highlightMatch(currentQuery, beneficiary.phoneNumber ?: "")
    }
}
