/*
 * Room row recording one distribution: the scanned barcode, beneficiary, household, date, user and
 * site.
 */
package app.distribution.model2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DistributionEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val date: String,
    val userId: String,
    val distributionSiteId: String,
)
