/*
 * Builds TESimcardsPeldaDorData from a TEBeneficiary. Most fields are copied directly. Three are
 * derived: the display name, a localized document type and a localized role. Document lookup goes
 * through DocumentHelper, and all texts come from StringResources.
 */
package simcards.mapping

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsPeldaDorData
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsHouseholdMembershipFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources
import strings.StringConcat.concatTrimmed
import dalvalin.TEBeneficiary

class PeldaDorMapperImpl(
    private val documentHelper: DocumentHelper,
    private val stringResourcesProvider: StringResources,
) : PeldaDorMapper {
    override fun map(beneficiary: TEBeneficiary): TESimcardsPeldaDorData {
        // A null first name becomes empty before it is joined to the last name with a space.
        val name =
            concatTrimmed(beneficiary.firstName.orEmpty(), " ", beneficiary.lastName)
        // No lookup is made when idType is null, so documentName is null as well.
        val document = beneficiary.idType?.let { documentHelper.findDocument(it) }
        // If no document matches, or its string is blank, the raw idType is used. For example, an
        // unknown type "X" is shown as "X".
        val documentName = document?.let { stringResourcesProvider.getString(it.nameRes) }
            ?.takeIf { it.isNotBlank() } ?: beneficiary.idType
        // The role is "principal" only for the main beneficiary; everyone else gets "alternate". A
        // null membership list becomes an empty list, and the last constructor argument is always
        // null.
        return TESimcardsPeldaDorData(
            id = beneficiary.id,
            name = name,
            householdId = beneficiary.householdId,
            realHouseholdId = beneficiary.realHouseholdId,
            beneficiaryRole = if (beneficiary.isMainBeneficiary) stringResourcesProvider.getString(
                R.string.principal
            ) else stringResourcesProvider.getString(R.string.alternate),
            idNumber = beneficiary.idNumber,
            idType = documentName,
            distributedItemId = beneficiary.distributedItemId,
            householdMembership = beneficiary.householdMembership?.map {
                // Only the two household ids are copied from each membership entry.
                TESimcardsHouseholdMembershipFlowData(
                    householdId = it.householdId,
                    realHouseholdId = it.realHouseholdId
                )
            } ?: emptyList(),
            null
        )
    }
}
