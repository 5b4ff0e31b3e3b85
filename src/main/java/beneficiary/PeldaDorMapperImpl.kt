/*
 * Turns a TEBeneficiary into the TEPeldaDorData that the screens show, copying ids and household
 * fields across unchanged. The shown name and role text come from StringResources, and the id
 * type's readable name comes from DocumentHelper. map reads only the given beneficiary and the two
 * injected helpers, so repeated calls on the same record give equal results as long as the helpers
 * answer the same way.
 */
package beneficiary

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPeldaDorData
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEHouseholdMembershipFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources
import dalvalin.TEBeneficiary

class PeldaDorMapperImpl(
    private val documentHelper: DocumentHelper,
    private val stringResourcesProvider: StringResources
) : PeldaDorMapper {

    override fun map(beneficiary: TEBeneficiary): TEPeldaDorData {
        return TEPeldaDorData(
            id = beneficiary.id,
            name = "${beneficiary.firstName.orEmpty()} ${beneficiary.lastName}",
            householdId = beneficiary.householdId,
            householdName = beneficiary.householdName,
            realHouseholdId = beneficiary.realHouseholdId,
            beneficiaryRole = if (beneficiary.isMainBeneficiary) stringResourcesProvider.getString(R.string.principal)
            else stringResourcesProvider.getString(R.string.alternate),
            idNumber = beneficiary.idNumber,
            // Falls back to the raw id type when no readable document name is found
            idType = beneficiary.idType
                ?.let { documentHelper.findDocument(it) }
                ?.nameRes?.let { stringResourcesProvider.getString(it) }
                ?.takeIf { it.isNotBlank() }
                ?: beneficiary.idType,
            householdMembership = beneficiary.householdMembership?.map {
                TEHouseholdMembershipFlowData(
                    householdId = it.householdId,
                    householdName = it.householdName,
                    realHouseholdId = it.realHouseholdId
                )
            } ?: emptyList(),
            // No ID is added or edited yet.
            addOrEditBeneficiaryId = null,
        )
    }
}
