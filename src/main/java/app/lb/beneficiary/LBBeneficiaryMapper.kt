/*
 * Builds the beneficiary flow data from a stored beneficiary. It joins the names, copies the
 * household memberships and resolves a readable document label through DocumentHelper and string
 * resources. It also picks the principal or alternate role text.
 */
package app.lb.beneficiary

import distribution3.LBBeneficiary as Beneficiary2
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPeldaDorData
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBHouseholdMembershipFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class LBBeneficiaryMapper(
        private val documentHelper: DocumentHelper,
        private val stringResourcesProvider: StringResources
) : BeneficiaryMapper {

    override fun map(beneficiary: Beneficiary2): LBPeldaDorData {

        // A null first name becomes an empty string. For example, a first name of null and a last
        // name of "Doe" give a full name of " Doe", with a leading space.
        val firstName = beneficiary.firstName.orEmpty()
        val lastName = beneficiary.lastName

        val fullName = "$firstName $lastName"
        // A null membership list maps to an empty list, so consumers never see null.
        val householdMembership = beneficiary.householdMembership?.map {
            LBHouseholdMembershipFlowData(
                    householdId = it.householdId,
                    householdName = it.householdName,
                    realHouseholdId = it.realHouseholdId
            )
        } ?: emptyList()

        val documentType = beneficiary.idType
        // Stays null when idType is null, when findDocument returns null or when the string lookup
        // yields null.
        val documentTypeName = documentType
                ?.let { documentHelper.findDocument(it) }
                ?.let { stringResourcesProvider.getString(it.nameRes) }
        // Falls back to the raw document type when no readable name is found
        val documentLabel = if (documentTypeName != null && !documentTypeName.isBlank()) documentTypeName else documentType

        val beneficiaryRole = stringResourcesProvider.getString(
                if (beneficiary.isMainBeneficiary) R.string.principal else R.string.alternate)

        // The raw idType is stored, not the readable label computed above. Both add-or-edit fields
        // always start as null.
        return LBPeldaDorData(
                id = beneficiary.id,
                name = fullName,
                householdId = beneficiary.householdId,
                householdName = beneficiary.householdName,
                realHouseholdId = beneficiary.realHouseholdId,
                beneficiaryRole = beneficiaryRole,
                idNumber = beneficiary.idNumber,
                idType = documentType,
                householdMembership = householdMembership,
                addOrEditBeneficiaryId = null,
                birthDate = beneficiary.birthDate,
                phoneNumber = beneficiary.phoneNumber,
                addOrEditBeneficiaryPhoneNumber = null
        )
    }
}
