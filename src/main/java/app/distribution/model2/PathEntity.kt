/*
 * Room row linking a distribution site, a distribution point and a governorate by their ids.
 */
package app.distribution.model2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PathEntity(
    val distributionSiteId: String,
    val distributionPointId: String,
    val governorateId: String,

    @PrimaryKey(autoGenerate = true)
    val id: Int?,
)
