/*
 * Maps a CMBeneficiary to CMPeldaDorData by copying ids and household fields directly. It derives
 * a display name, a role label and a readable ID-type name, using DocumentHelper and string
 * resources for those. Household memberships are converted one by one.
 */
package pridatia

import app.cm.CMBeneficiary
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPeldaDorData
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMHouseholdMembershipFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources
import strings.StringConcat.concatTrimmed

class DefaultPeldaDorMapper(
    val documentHelper: DocumentHelper,
    val stringResourcesProvider: StringResources,
) : PeldaDorMapper {
    override fun map(beneficiary: CMBeneficiary): CMPeldaDorData {
        val id = beneficiary.id
        // A null first name is passed as an empty string, and the last name is passed unchanged.
        val name = concatTrimmed(beneficiary.firstName ?: "", " ", beneficiary.lastName)
        val householdId = beneficiary.householdId
        val householdName = beneficiary.householdName
        val realHouseholdId = beneficiary.realHouseholdId
        val idNumber = beneficiary.idNumber
        // The ID type string is looked up as a document, and that document's name resource
        // supplies the label. If there is no document or no resource, or the resolved text is
        // blank, the raw type string is kept. For example, type "X" with no matching document
        // stays "X", and a null idType gives null.
        val idTypeName = beneficiary.idType?.let { type ->
            documentHelper.findDocument(type)?.nameRes?.let { stringResourcesProvider.getString(it) }
                ?.takeIf { !it.isBlank() }
                ?: type
        }
        // Main beneficiaries get the principal label; all others get the alternate label.
        val role = if (beneficiary.isMainBeneficiary)
            stringResourcesProvider.getString(R.string.principal) else stringResourcesProvider.getString(
            R.string.alternate
        )
        // A null membership list becomes an empty list, so the result never holds null
        // memberships.
        val memberships = beneficiary.householdMembership?.map { membership ->
            CMHouseholdMembershipFlowData(
                householdId = membership.householdId,
                householdName = membership.householdName,
                realHouseholdId = membership.realHouseholdId
            )
        } ?: emptyList()

        // addOrEditBeneficiaryId is always null in this mapping.
        val systemId: CMBeneficiaryDocumentFlowData? = null

        return CMPeldaDorData(
            id = id,
            name = name,
            householdId = householdId,
            householdName = householdName,
            realHouseholdId = realHouseholdId,
            beneficiaryRole = role,
            idNumber = idNumber,
            idType = idTypeName,
            householdMembership = memberships,
            addOrEditBeneficiaryId = systemId
        )
    }
}
