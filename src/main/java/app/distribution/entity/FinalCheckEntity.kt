/*
 * Stores at most one final check per distribution by reusing the distribution's id as its own
 * primary key. The foreign key ties the two rows, so a final check cannot outlive its
 * distribution.
 */
package app.distribution.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import pl.velvenix.wfppit.domain.model.FinalCheck
import java.util.Date

/**
 * The foreign key sits on the primary key itself, so the id must already exist in distribution.
 * Deleting that distribution deletes this row.
 */
@Entity(tableName = "final_check",
        foreignKeys = [ForeignKey(
                entity = DistributionEntity::class,
                parentColumns = ["id"],
                childColumns = ["id"],
                onDelete = ForeignKey.CASCADE
        )])
data class FinalCheckEntity(
        @ColumnInfo(name = "pin_number") val pinNumber: String?,
        @ColumnInfo(name = "card_number") val cardNumber: String?,

        @ColumnInfo(name = "beneficiary_id") val beneficiaryId: String,
        @ColumnInfo(name = "user_id") val userId: String?,

        @ColumnInfo(name = "date") val date: Date,

        @ColumnInfo(name = "distribution_site_id") val distributionSiteId: String,

        @PrimaryKey @ColumnInfo(name = "id")
        val id: Int?
) {
    /**
     * The domain id is copied unchanged and must name a stored distribution.
     */
    constructor(finalCheck: FinalCheck) : this(
            pinNumber = finalCheck.pinNumber,
            cardNumber = finalCheck.cardNumber,
            beneficiaryId = finalCheck.beneficiaryId,
            userId = finalCheck.userId,
            date = finalCheck.date,
            distributionSiteId = finalCheck.distributionSiteId,
            id = finalCheck.id
    )
}
