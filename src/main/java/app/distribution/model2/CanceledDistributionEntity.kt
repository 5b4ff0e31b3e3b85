package app.distribution.model2

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cancelled card distribution kept on the device until it is sent (canceled_distribution). Pass id
 * as null so Room generates it on insert.
 */
@Entity(tableName = "canceled_distribution")
data class CanceledDistributionEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    val barcode: String,
    val date: String,
    val userId: String,
    val distributionSiteId: String,
)
