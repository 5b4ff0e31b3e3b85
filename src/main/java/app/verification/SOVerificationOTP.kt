/*
 * Holds only the phone number for a verification OTP.
 */
package app.verification

data class SOVerificationOTP (
    val phoneNumber: String
)
