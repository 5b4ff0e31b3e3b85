/*
 * Stores a count per category for a transaction on a text date, with Room generating the id when
 * left at 0.
 */
package app.distribution.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DeviceDailyBeneficiaryCounterEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val transactionId: String,
    val category: String,
    val count: Int,
    val date: String
)
