/*
 * Room row for one return of records of a single item type, sent to an office and unit.
 */
package app.distribution.model2

import androidx.room.Entity
import androidx.room.PrimaryKey
import pl.velvenix.database.model.RecordEntity
import pl.velvenix.database.types.ItemTypeEntity

@Entity
data class ReturnEntity(
    val items: List<RecordEntity>,
    val itemType: ItemTypeEntity,
    val toOfficeId: String,
    val toUnitId: String,
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
)
