/*
 * Stores a document on a beneficiary by reading the stored record and writing back a copy with
 * only idNumber and idType replaced.
 */
package pl.velvenix.domain.countries.template.usecase

import repositories.BeneficiariesRepository

class SaveBeneficiaryDocumentUseCaseImpl(private val beneficiariesRepository: BeneficiariesRepository) : SaveBeneficiaryDocumentUseCase {
    /**
     * An unknown id saves nothing.
     */
    override suspend fun invoke(id: String, number: String, documentType: String) {
        // Reading first means the update carries every other field as stored.
        beneficiariesRepository.getBeneficiary(id)?.let {
            beneficiariesRepository.updateBeneficiary(it.copy(idNumber = number, idType = documentType))
        }
    }
}
