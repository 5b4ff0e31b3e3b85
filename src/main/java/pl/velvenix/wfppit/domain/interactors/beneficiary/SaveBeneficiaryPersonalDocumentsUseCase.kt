/*
 * Declares a suspending operator call taking a beneficiary and a document, either of which may be
 * null.
 */
package pl.velvenix.wfppit.domain.interactors.beneficiary

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument

interface SaveBeneficiaryPersonalDocumentsUseCase{
    suspend operator fun invoke(beneficiary: Beneficiary?, document: BeneficiaryDocument?)
}
