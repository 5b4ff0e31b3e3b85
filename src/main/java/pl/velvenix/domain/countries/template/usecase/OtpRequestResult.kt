/*
 * Two-outcome result type for an OTP request: Success or Error.
 */
package pl.velvenix.domain.countries.template.usecase

sealed class OtpRequestResult {

    data object Success: OtpRequestResult()

    data object Error: OtpRequestResult()

}
