/*
 * Builds CGPeldaDorData from a beneficiary by copying its household fields and resolving the role
 * and id type to readable strings. StringResources supplies the strings, and DocumentHelper looks
 * up the document for the id type. Each household membership is mapped to flow data.
 */
package app.cards.beneficiary

import app.distribution.model3.CGBeneficiary as Beneficiary2
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPeldaDorData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGHouseholdMembershipFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class PeldaDorMapperImpl(private val documentHelper: DocumentHelper,
    private val stringResourcesProvider: StringResources) : PeldaDorMapper {
    override fun map(beneficiary: Beneficiary2): CGPeldaDorData {
        // The full name treats a null first name as empty, so a null first name and "Doe" give "
        // Doe". idType is null only when beneficiary.idType is null.
        return CGPeldaDorData(
                id = beneficiary.id,
                beneficiaryFullName = "${beneficiary.firstName.orEmpty()} ${beneficiary.lastName}",
                primaryHouseholdId = beneficiary.householdId,
                primaryHouseholdName = beneficiary.householdName,
                primaryRealHouseholdId = beneficiary.realHouseholdId,
                beneficiaryRole = stringResourcesProvider.getString(when (beneficiary.isMainBeneficiary) {
                    // A true isMainBeneficiary gives the principal label and a false one gives the
                    // alternate label. The label is stored as resolved text, not as a resource id.
                    true -> R.string.principal
                    false -> R.string.alternate
                }),
                idNumber = beneficiary.idNumber,
                // Falls back to the raw id type when no readable document name is found
                idType = beneficiary.idType?.let(documentHelper::findDocument)?.let { stringResourcesProvider.getString(it.nameRes) }?.takeIf { !it.isNullOrBlank() }
                        ?: beneficiary.idType,
                householdMembership = beneficiary.householdMembership?.map {
                    // Each membership keeps only its household id, name and real id. A null
                    // membership list becomes an empty list, never null.
                    CGHouseholdMembershipFlowData(
                            primaryHouseholdId = it.householdId,
                            primaryHouseholdName = it.householdName,
                            primaryRealHouseholdId = it.realHouseholdId
                    )
                } ?: emptyList()
        )
    }
}
