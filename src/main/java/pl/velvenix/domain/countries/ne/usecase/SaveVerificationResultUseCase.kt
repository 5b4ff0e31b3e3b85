package pl.velvenix.domain.countries.ne.usecase

import app.distribution.model2.VerificationResultEntity
import pl.velvenix.data.countries.ne.TdAuxRepository

/**
 * Keeps a verification result on the device until it is sent; returns it with its row id.
 */
class SaveVerificationResultUseCase(private val repository: TdAuxRepository) {
    suspend fun execute(result: VerificationResultEntity): VerificationResultEntity = repository.saveVerificationResult(result)
}
