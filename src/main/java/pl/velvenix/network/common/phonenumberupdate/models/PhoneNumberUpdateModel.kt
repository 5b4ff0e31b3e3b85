/*
 * Serializable record of one phone number change, keyed by user and serial number.
 */
package pl.velvenix.network.common.phonenumberupdate.models

import kotlinx.serialization.Serializable

/**
 * distributionSiteId defaults to null when absent from input.
 */
@Serializable
data class PhoneNumberUpdateModel(
    val userId: String,
    val serialNumber: String,
    val phoneNumber: String,
    val timestamp: String,
    val distributionSiteId: String? = null,
)
