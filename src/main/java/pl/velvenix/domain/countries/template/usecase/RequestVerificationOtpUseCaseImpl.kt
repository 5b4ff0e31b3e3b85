/*
 * Requests a verification one-time password by wrapping the phone number in VerificationOTP and
 * sending it for the record through the repository. The outcome comes back as Success or Error
 * instead of an exception.
 */
package pl.velvenix.domain.countries.template.usecase

import dalvalin.TEVerificationOTP as VerificationOTP
import repositories.VerificationRepository
import kotlin.coroutines.cancellation.CancellationException

internal class RequestVerificationOtpUseCaseImpl(private val repository: VerificationRepository) : RequestVerificationOtpUseCase {

    override suspend fun requestVerificationOtp(recordId: String, phoneNumber: String): OtpRequestResult {
        return try {
            repository.requestVerificationOtp(
                recordId = recordId,
                verificationOTP = VerificationOTP(phoneNumber)
            )
            OtpRequestResult.Success
        }catch (e: CancellationException){
            throw e
        }catch (e: Exception){
            // The exception is dropped without logging; callers see only Error.
            OtpRequestResult.Error
        }
    }
}
