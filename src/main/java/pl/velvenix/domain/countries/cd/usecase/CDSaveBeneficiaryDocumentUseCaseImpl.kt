/*
 * Updates a stored beneficiary's document fields in three steps: fetch it by UUID, rebuild it with
 * the new idNumber and idType, then push it back. When the fetch returns null, nothing is pushed
 * and the call returns without an error.
 */
package pl.velvenix.domain.countries.cd.usecase

import distribution.model.CDBeneficiary as Beneficiary
import app.sync.api.SyncRemoteSource

class CDSaveBeneficiaryDocumentUseCaseImpl(private val beneficiariesRepository: SyncRemoteSource): CDSaveBeneficiaryDocumentUseCase {
    override suspend operator fun invoke(beneficiaryUUID: String, idNumber: String, idType: String) {
        val beneficiary = beneficiariesRepository.fetchItem(beneficiaryUUID)
        if (beneficiary != null) {
            // Every other field is copied from the fetched record, so any field added to
            // Beneficiary needs a matching line here to be carried over.
            val updatedBeneficiary = Beneficiary(
                id = beneficiary.id,
                firstName = beneficiary.firstName,
                lastName = beneficiary.lastName,
                name = beneficiary.name,
                householdId = beneficiary.householdId,
                householdName = beneficiary.householdName,
                realHouseholdId = beneficiary.realHouseholdId,
                idNumber = idNumber,
                idType = idType,
                distributedItemId = beneficiary.distributedItemId,
                householdMembership = beneficiary.householdMembership,
                isMainBeneficiary = beneficiary.isMainBeneficiary
            )
            // Runs only after a successful fetch, so an unknown UUID leaves the repository
            // untouched.
            beneficiariesRepository.pushItem(updatedBeneficiary)
        }
    }
}
