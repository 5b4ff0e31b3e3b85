/*
 * Replaces a beneficiary's identity document. It loads the beneficiary by id, rebuilds the record
 * with idNumber set to number and idType set to documentType, and saves the result through the
 * same ItemSyncService.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.distribution2.ZWBeneficiary as Beneficiary2
import app.sync.ItemSyncService

class SaveBeneficiaryDocumentUseCaseImpl(
    private val beneficiariesRepository: ItemSyncService,
) : SaveBeneficiaryDocumentUseCase {
    override suspend fun invoke(
        id: String,
        number: String,
        documentType: String,
    ) {
        // When no beneficiary has this id, the chain stops at null, so nothing is saved and the
        // call returns without error.
        beneficiariesRepository.loadItem(id)
            ?.let { beneficiary ->
                Beneficiary2(
                    id = beneficiary.id,
                    firstName = beneficiary.firstName,
                    lastName = beneficiary.lastName,
                    name = beneficiary.name,
                    householdId = beneficiary.householdId,
                    householdName = beneficiary.householdName,
                    realHouseholdId = beneficiary.realHouseholdId,
                    idNumber = number,
                    idType = documentType,
                    householdMembership = beneficiary.householdMembership,
                    isMainBeneficiary = beneficiary.isMainBeneficiary,
                )
            }
            ?.let {
                // The saved record carries the eleven fields passed above, all copied from the
                // loaded one except idNumber and idType.
                beneficiariesRepository.saveItem(it)
            }
    }
}
