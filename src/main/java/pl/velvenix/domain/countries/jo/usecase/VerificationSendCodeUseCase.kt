package pl.velvenix.domain.countries.jo.usecase

import pl.velvenix.data.countries.jo.JoVerificationRepository

/**
 * Has the server send the record's SMS code to the phone number given.
 */
class VerificationSendCodeUseCase(private val repository: JoVerificationRepository) {
    suspend operator fun invoke(verificationId: String, phoneNumber: String, idNumber: String) =
        repository.sendCode(verificationId, phoneNumber, idNumber)
}
