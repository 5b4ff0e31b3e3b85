/*
 * Stores one item amount and unit per row, tied to a transaction and a text date; Room generates
 * the id when left at 0.
 */
package app.distribution.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DeviceDailyAllowanceCounterEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val transactionId: String,
    val itemName: String,
    val unit: String,
    val amount: Double,
    val date: String
)
