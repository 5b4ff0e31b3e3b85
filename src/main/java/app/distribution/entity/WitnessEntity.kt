/*
 * Stores a witness's identity document and name; witnessDistributionId is mutable so it can be
 * assigned after creation, and a null id lets Room generate one.
 */
package app.distribution.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class WitnessEntity(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String,
    var witnessDistributionId: Int?,
    @PrimaryKey(autoGenerate = true)
    val id: Int?
)
