/*
 * Converts a TEBeneficiary into a TEGalroViaPeldaDorData, copying ids directly and turning the
 * role flag and the id type into localized strings through the injected providers. Household
 * memberships are copied member by member.
 */
package galrovia.mapping

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaPeldaDorData
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaHouseholdMembershipFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources
import dalvalin.TEBeneficiary

/**
 * documentHelper is used only to look up the id type's document; stringResourcesProvider resolves
 * both the role label and that document's name.
 */
class SolteTiaPeldaDorDataMapper(
        private val documentHelper: DocumentHelper,
        private val stringResourcesProvider: StringResources
) : PeldaDorDataMapper {
    override fun map(from: TEBeneficiary): TEGalroViaPeldaDorData {
        // The name joins first and last name with a space, so a null first name leaves a leading
        // space: null with Smith gives " Smith". A null idType stays null, and a null membership
        // list becomes an empty list rather than null.
        return TEGalroViaPeldaDorData(
                id = from.id,
                name = "${from.firstName ?: ""} ${from.lastName}",
                householdId = from.householdId,
                realHouseholdId = from.realHouseholdId,
                mainBeneficiaryAlternateGroup = stringResourcesProvider.getString(
                        if (from.isMainBeneficiary) R.string.principal else R.string.alternate
                ),
                idNumber = from.idNumber,
                // Prefer the localized document name, fall back to the raw id type
                idType = from.idType
                    ?.let { documentHelper.findDocument(it) }
                    ?.run { stringResourcesProvider.getString(this.nameRes) }
                    ?.takeUnless { it.isBlank() }
                    ?: from.idType,
                distributedItemId = from.distributedItemId,
                householdMembership = from.householdMembership?.map { member ->
                    TEGalroViaHouseholdMembershipFlowData(
                            householdId = member.householdId,
                            realHouseholdId = member.realHouseholdId
                    )
                } ?: emptyList()
        )

    }
}
