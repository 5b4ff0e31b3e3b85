/*
 * Records one cancelled distribution per row: the payment instrument, the user if known, and when;
 * a null id lets Room generate it.
 */
package app.distribution.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class CancelledDistributionEntity(
    val paymentInstrumentId: String,
    val userId: String?,
    val date: Date,
    @PrimaryKey(autoGenerate = true) val id: Int?
)
