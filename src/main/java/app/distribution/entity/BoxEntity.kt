/*
 * One stored box row, keyed by key rather than id, with boxTab and subType kept as plain strings.
 */
package app.distribution.entity

import androidx.room.PrimaryKey

data class BoxEntity(
    @PrimaryKey
    val key: String,
    val id: String,
    val number: String,
    val oldNumber: String?,
    val boxTab: String?,
    val lastFromOfficeId: String?,
    val lastToOfficeId: String?,
    val lastActionDate: String?,
    val subType: String?
)
