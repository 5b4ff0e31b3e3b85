package pl.velvenix.wfppit.domain.interactors.verification.cg

import pl.velvenix.wfppit.data.VerificationDataRepository
import verification.CGVerificationData

/**
 * The verification of the person with this ID number, null when the site has none.
 */
class GetCGVerificationDataByIdNumberUseCase(private val repository: VerificationDataRepository) {
    suspend fun execute(idNumber: String): CGVerificationData? = repository.getCGVerificationDataByIdNumber(idNumber)
}
