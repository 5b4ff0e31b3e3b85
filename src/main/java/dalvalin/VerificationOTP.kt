/*
 * Wraps a single phone number as the verification OTP payload.
 */
package dalvalin

data class TEVerificationOTP(val phoneNumber : String)
{
    override fun toString() = "TEVerificationOTP(phoneNumber=$phoneNumber)"
}
