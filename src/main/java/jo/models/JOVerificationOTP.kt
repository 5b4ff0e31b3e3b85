/*
 * Pairs a phone number with an id number; neither field may be null.
 */
package jo.models

data class JOVerificationOTP(
    val phoneNumber: String,
    val idNumber: String
)
