/*
 * Three outcomes of OTP verification, keeping connection failures apart from other errors.
 */
package pl.velvenix.domain.countries.template.usecase

sealed class VerifyOtpResult {

    data object Success: VerifyOtpResult()

    data object ConnectionError: VerifyOtpResult()

    data object Error: VerifyOtpResult()
}
