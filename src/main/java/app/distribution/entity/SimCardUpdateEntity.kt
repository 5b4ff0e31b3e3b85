/*
 * Pairs a SIM serial number with a phone number for a user at a timestamp.
 */
package app.distribution.entity

import java.util.Date

data class SimCardUpdateEntity(
    val userId: String,
    val serialNumber: String,
    val phoneNumber: String,
    val timestamp: Date,
    val id:Int?
)
