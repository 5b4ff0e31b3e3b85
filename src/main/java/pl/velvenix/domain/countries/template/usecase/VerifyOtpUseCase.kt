/*
 * Declares the suspend contract that checks an OTP for a cycle and beneficiary.
 */
package pl.velvenix.domain.countries.template.usecase

interface VerifyOtpUseCase {
    suspend operator fun invoke(
        cycleId: String,
        beneficiaryId: String,
        verificationOtp: String,
    ): VerifyOtpResult
}
