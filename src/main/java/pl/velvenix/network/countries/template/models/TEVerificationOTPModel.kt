package pl.velvenix.network.countries.template.models

import kotlinx.serialization.Serializable

/**
 * The phone number the SMS code goes to, or was sent to when it is checked.
 */
@Serializable
data class TEVerificationOTPModel(
    val phoneNumber: String,
)
