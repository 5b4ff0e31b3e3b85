package pl.velvenix.domain.countries.jo.usecase

import jo.models.JOVerificationData
import pl.velvenix.data.countries.jo.JoVerificationRepository

/**
 * The record of the person holding this ID number, among those synced for verification; null when
 * no one holds it.
 */
class GetVerificationDataByIdNumberUseCase(private val repository: JoVerificationRepository) {
    suspend fun execute(idNumber: String): JOVerificationData? = repository.getByIdNumber(idNumber)
}
