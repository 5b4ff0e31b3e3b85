/*
 * Filters a beneficiary list by name and binds each row to a SelectCollectorBinding. Each row
 * shows the name with the match highlighted, the birth date and household details. The constructor
 * used fixes adapterMode: the List overload sets 1 and the ArrayList overload sets 0. bindRow uses
 * that mode to pick between two binding routines, which differ in which household display types
 * they handle and how they decide that an ID exists. filterBeneficiaries stores the query in
 * currentQuery, and both routines pass it to highlightMatch, so rows highlight the latest
 * non-blank query.
 */
package search

import app.beneficiary.ui.BeneficiarySearchAdapter
import android.content.Context
import android.view.View
import app.ui.binding.SelectCollectorBinding
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.utils.formatDateOnly

class BeneficiaryNameSearchAdapter : BeneficiarySearchAdapter {

    /**
     * 0 selects bindLegacy and any other value selects bindWithDisplayType; only the constructors
     * set it.
     */
    val adapterMode: Int
    val allBeneficiaries: List<Beneficiary>
    /**
     * Rows whose name equals an entry here keep the household block hidden; a null entry matches
     * beneficiaries without a name.
     */
    val excludedBeneficiaryNames: List<String?>
    val displayHouseholdType: NameSearchDisplayHouseholdType

    /**
     * Kotlin picks this overload when any list argument is not statically an ArrayList. If all
     * three are ArrayLists, the ArrayList overload is chosen. filteredList goes to the superclass,
     * while listToFilter is what filtering searches.
     */
    constructor(
        context: Context,
        listToFilter: List<Beneficiary>,
        excludedBeneficiaryNamesList: List<String?>,
        filteredList: List<Beneficiary>,
        nameSearchDisplayHouseholdType: NameSearchDisplayHouseholdType,
    ) : super(context, filteredList) {
        adapterMode = 1
        this.allBeneficiaries = listToFilter
        this.excludedBeneficiaryNames = excludedBeneficiaryNamesList
        this.displayHouseholdType = nameSearchDisplayHouseholdType
    }

    constructor(
        context: Context,
        listToFilter: ArrayList<Beneficiary>,
        excludedBeneficiaryNamesList: ArrayList<String?>,
        filteredList: ArrayList<Beneficiary>,
        nameSearchDisplayHouseholdType: NameSearchDisplayHouseholdType,
    ) : super(context, filteredList) {
        adapterMode = 0
        this.allBeneficiaries = listToFilter
        this.excludedBeneficiaryNames = excludedBeneficiaryNamesList
        this.displayHouseholdType = nameSearchDisplayHouseholdType
    }

    /**
     * A null or blank query returns an empty list and leaves currentQuery unchanged. Otherwise
     * currentQuery keeps the untrimmed text, and matching uses the lowercased, trimmed query.
     * Beneficiaries with a null name are skipped. Example: " An " becomes "an", which matches
     * "Joanna" but not "Ole".
     */
    override fun filterBeneficiaries(query: CharSequence?): ArrayList<Beneficiary> {
        val filtered = ArrayList<Beneficiary>()
        if (query == null || query.isBlank()) return filtered
        currentQuery = query.toString()
        val normalized = query.toString().lowercase().trim()
        allBeneficiaries.forEach { beneficiary ->
            val name = beneficiary.name ?: return@forEach
            if (name.lowercase().contains(normalized)) {
                filtered.add(beneficiary)
            }
        }
        return filtered
    }

    override fun bindRow(binding: SelectCollectorBinding, item: Beneficiary) {
        when (adapterMode) {
            0 -> bindLegacy(binding, item)
            else -> bindWithDisplayType(binding, item)
        }
    }

    /**
     * Handles only HH_NAME and HH_ID; for any other display type, householdMemberInfoTv is not set
     * here.
     */
    private fun bindLegacy(binding: SelectCollectorBinding, item: Beneficiary) {
        val beneficiary = item
        val root = binding.rootLayout
        val householdMemberInfoTv = binding.householdMemberInfoTv
        val additionalInfoTv = binding.additionalInfoTv

        val dob = beneficiary.birthDate
        val name = beneficiary.name
        val householdId = beneficiary.householdMemberships.firstOrNull()?.householdId

        // The household block shows only when a display type is chosen, the name is not excluded,
        // and there is exactly one membership. With two memberships it stays hidden, though the
        // first household is still written to the text views.
        binding.householdInfoLayout.visibility = if (displayHouseholdType != NameSearchDisplayHouseholdType.NONE
            && !this.excludedBeneficiaryNames.contains(name)
            && beneficiary.householdMemberships.size == 1
        ) View.VISIBLE
        else View.GONE

        when (displayHouseholdType) {
            NameSearchDisplayHouseholdType.HH_NAME -> {
                householdMemberInfoTv.setText(beneficiary.householdMemberships.firstOrNull()?.householdName)
            }

            NameSearchDisplayHouseholdType.HH_ID -> {
                householdMemberInfoTv.setText(beneficiary.householdMemberships.firstOrNull()?.householdId)
            }

            else -> {
                // do nothing
            }
        }
        // highlightMatch receives the last stored query, and an empty name when the name is null.
        binding.nameTv.text = highlightMatch(currentQuery, name ?: "")
        binding.dateOfBirthTv.text = dob?.formatDateOnly()
        // The first household's id is set first; the branch below may replace this text or hide
        // the view.
        additionalInfoTv.setText(householdId)

        // With no birth date, no household id and a display type other than NONE, the line instead
        // says whether an ID exists. Otherwise it is visible only for a non-blank household id.
        if ((dob == null || dob.isBlank()) && (householdId == null || householdId.isBlank()) && displayHouseholdType != NameSearchDisplayHouseholdType.NONE) {
            additionalInfoTv.visibility = View.VISIBLE
            // Here an ID exists when any personal document has a non-blank idNumber.
            val isInSystem = beneficiary.personalDocuments.any { it.idNumber.isNotBlank() }
            val message = if (isInSystem)
                root.context.getString(R.string.id_in_system) else
                root.context.getString(R.string.no_id_in_system)
            additionalInfoTv.text = message
        } else {
            additionalInfoTv.visibility = if (householdId?.isBlank() == false)
                View.VISIBLE else View.GONE
        }
    }

    /**
     * Handles HH_NAME, HH_ID, HH_ID_NO and NONE, with the same visibility and extra-line rules as
     * bindLegacy.
     */
    private fun bindWithDisplayType(binding: SelectCollectorBinding, item: Beneficiary) {
        val root = binding.rootLayout
        val householdMemberInfoTv = binding.householdMemberInfoTv
        val additionalInfoTv = binding.additionalInfoTv

        val dob = item.birthDate
        val name = item.name
        val householdId = item.householdMemberships.firstOrNull()?.householdId

        binding.householdInfoLayout.visibility = if (displayHouseholdType != NameSearchDisplayHouseholdType.NONE
            && !this.excludedBeneficiaryNames.contains(name)
            && item.householdMemberships.size == 1
        ) View.VISIBLE
        else View.GONE

        when (displayHouseholdType) {
            NameSearchDisplayHouseholdType.HH_NAME -> {
                householdMemberInfoTv.setText(item.householdMemberships.firstOrNull()?.householdName)
            }

            NameSearchDisplayHouseholdType.HH_ID -> {
                householdMemberInfoTv.setText(item.householdMemberships.firstOrNull()?.householdId)
            }

            // HH_ID_NO writes the same household id as HH_ID.
            NameSearchDisplayHouseholdType.HH_ID_NO -> {
                householdMemberInfoTv.setText(item.householdMemberships.firstOrNull()?.householdId)
            }

            NameSearchDisplayHouseholdType.NONE -> {
                // do nothing
            }
        }
        binding.nameTv.text = highlightMatch(currentQuery, name ?: "")
        binding.dateOfBirthTv.text = dob?.formatDateOnly()
        additionalInfoTv.setText(householdId)

        if ((dob == null || dob.isBlank()) && (householdId == null || householdId.isBlank()) && displayHouseholdType != NameSearchDisplayHouseholdType.NONE) {
            additionalInfoTv.visibility = View.VISIBLE
            // Unlike bindLegacy, the ID check reads the beneficiary's own idNumber rather than its
            // personal documents.
            val isInSystem = !item.idNumber.isNullOrBlank()
            val message = if (isInSystem)
                root.context.getString(R.string.id_in_system) else
                root.context.getString(R.string.no_id_in_system)
            additionalInfoTv.text = message
        } else {
            additionalInfoTv.visibility = if (householdId?.isBlank() == false)
                View.VISIBLE else View.GONE
        }
    }
}
