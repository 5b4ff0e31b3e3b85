/*
 * Room row logging a phone number set for a serial number by a user at a timestamp, with an
 * optional site.
 */
package app.distribution.model2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PhoneNumberUpdateEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    val timestamp: String,
    val userId: String,
    val serialNumber: String,
    val phoneNumber: String,
    val distributionSiteId: String?,
)
