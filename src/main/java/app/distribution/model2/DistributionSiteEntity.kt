/*
 * Room table of distribution sites, each keyed by a string id with a name.
 */
package app.distribution.model2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DistributionSiteEntity(
    @PrimaryKey
    val id: String,
    val name: String,
)
