package pl.velvenix.domain.countries.rw.usecase

import pl.velvenix.data.countries.rw.RWVerificationRepository
import verification.data.RWVerificationResultData

/**
 * Keeps a verification result on the device until it is sent; returns it with its row id.
 */
class SaveVerificationResultUseCase(private val repository: RWVerificationRepository) {
    suspend operator fun invoke(result: RWVerificationResultData): RWVerificationResultData = repository.saveVerificationResult(result)
}
