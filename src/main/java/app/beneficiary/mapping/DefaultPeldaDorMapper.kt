/*
 * Builds BFPeldaDorData from a BFBeneficiary: ids and household fields are copied, the name is
 * joined, the document type becomes a localized label through DocumentHelper and StringResources,
 * and each membership is copied.
 */
package app.beneficiary.mapping

import app.bf.BFBeneficiary
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPeldaDorData
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFHouseholdMembershipFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class DefaultPeldaDorMapper(
    val documentHelper: DocumentHelper,
    val stringResourcesProvider: StringResources
) : PeldaDorMapper {

    override fun map(beneficiary: BFBeneficiary): BFPeldaDorData {
        // A null firstName leaves the name starting with a space, and null memberships become an
        // empty list.
        return BFPeldaDorData(
            id = beneficiary.id,
            name = "${beneficiary.firstName.orEmpty()} ${beneficiary.lastName}",
            householdId = beneficiary.householdId,
            householdName = beneficiary.householdName,
            realHouseholdId = beneficiary.realHouseholdId,
            idNumber = beneficiary.idNumber,
            idType = beneficiary.idType?.let { documentType ->
                val beneficiaryDocument = documentHelper.findDocument(documentType)
                // A missing document, a missing name resource or a blank string all fall back to
                // the raw type, so type X with no matching document stays X; a null idType stays
                // null.
                beneficiaryDocument?.nameRes?.let { stringResId ->
                    stringResourcesProvider.getString(stringResId)
                }.takeIf { !it.isNullOrBlank() } ?: documentType
            },
            householdMembership = beneficiary.householdMembership?.map { membership ->
                BFHouseholdMembershipFlowData(membership.householdId, membership.householdName, membership.realHouseholdId)
            } ?: emptyList(),
            null
        )
    }
}
