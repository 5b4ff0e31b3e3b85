/*
 * Verifies an OTP by wrapping the code in a VerificationOTP body and sending it through
 * VerificationRepository.verifyOtp. It reports the outcome as a VerifyOtpResult instead of
 * throwing. Success means only that the repository call returned, since its return value is not
 * inspected.
 */
package pl.velvenix.domain.countries.template.usecase

import java.net.ConnectException
import java.net.UnknownHostException
import dalvalin.TEVerificationOTP as VerificationOTP
import repositories.VerificationRepository
import kotlin.coroutines.cancellation.CancellationException

class VerifyOtpUseCaseImpl(private val repository: VerificationRepository) : VerifyOtpUseCase {
    override suspend fun invoke(
        cycleId: String,
        beneficiaryId: String,
        verificationOtp: String
    ): VerifyOtpResult =
        try {
            val body = VerificationOTP(verificationOtp)
            repository.verifyOtp(cycleId, beneficiaryId, body)
            VerifyOtpResult.Success
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // ConnectException and UnknownHostException become ConnectionError; every other
            // exception, including one raised while building the body, becomes Error.
            if (e is ConnectException || e is UnknownHostException) VerifyOtpResult.ConnectionError else VerifyOtpResult.Error
        }
}
