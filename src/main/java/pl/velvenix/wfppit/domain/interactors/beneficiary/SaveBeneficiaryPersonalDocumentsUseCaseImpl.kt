/*
 * Adds one document, reduced to its type and number, to a copy of the beneficiary's personal
 * documents and saves the copied beneficiary; if either argument is null, nothing is saved.
 */
package pl.velvenix.wfppit.domain.interactors.beneficiary

import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.domain.model.PersonalDocument

class SaveBeneficiaryPersonalDocumentsUseCaseImpl(private val beneficiariesRepository: BeneficiariesRepository) :
    SaveBeneficiaryPersonalDocumentsUseCase {

    override suspend operator fun invoke(beneficiary: Beneficiary?, document: BeneficiaryDocument?) {
        if (beneficiary != null && document != null) {

            // The list is copied so the passed beneficiary stays unchanged; no duplicate check is
            // made, so calling twice with the same document stores it twice.
            val documents = beneficiary.personalDocuments.toMutableList()
            documents.add(PersonalDocument(idType = document.idType, idNumber = document.idNumber))

            val updBeneficiary = beneficiary.copy(personalDocuments = documents.toList())

            // The repository receives the updated copy, not the original beneficiary.
            beneficiariesRepository.saveBeneficiary(updBeneficiary)
        }
    }
}
