package app.phoneverification

import app.distribution4.Beneficiary2
import repository.ReadRepository

/**
 * Repository interface for phone verification.
 *
 * Provides methods for submitting phone numbers, verifying codes, sending codes,
 * and saving a [Beneficiary2].
 */
interface PhoneVerificationRepository : ReadRepository<Beneficiary2> {
    /**
     * Saves a [Beneficiary2].
     *
     * @param session The [Beneficiary2] to save.
     */
    suspend fun saveSession(session: Beneficiary2)

    /**
     * Submits a phone number.
     *
     * @param phone The phone number to submit.
     * @return A [PhoneVerificationOutput] indicating the outcome of the submission.
     */
    suspend fun submitPhone(phone: String): PhoneVerificationOutput

    /**
     * Verifies a code.
     *
     * @param code The verification code.
     * @return A [PhoneVerificationOutput] indicating the outcome of the verification.
     */
    suspend fun verifyCode(code: String): PhoneVerificationOutput

    /**
     * Sends a code to the given phone number.
     *
     * @param phone The phone number to send the code to.
     */
    suspend fun sendCode(phone: String)

    /**
     * Retrieves the current [PhoneVerificationOutput] status.
     *
     * @return A [PhoneVerificationOutput] representing the current status.
     */
    suspend fun getStatus(): PhoneVerificationOutput?
}
