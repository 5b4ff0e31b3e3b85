/*
 * Declares requesting a verification one-time password for a record and phone number.
 */
package pl.velvenix.domain.countries.template.usecase

internal interface RequestVerificationOtpUseCase {
    suspend fun requestVerificationOtp(recordId: String, phoneNumber: String): OtpRequestResult
}
