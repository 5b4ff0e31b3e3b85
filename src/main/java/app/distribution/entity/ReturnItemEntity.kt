/*
 * Mirrors a domain ReturnItem, with barcodes, a date, a target office id, a nullable user id and a
 * nullable id; the secondary constructor sets all five fields by name from the ReturnItem.
 */
package app.distribution.entity

import pl.velvenix.wfppit.domain.model.ReturnItem
import java.util.Date

data class ReturnItemEntity(
    val barcodes: List<String>,
    val date: Date,
    val toOfficeId: String,
    val userId: String?,
    val id: Int?
){
    constructor(returnItem: ReturnItem) : this(
        barcodes = returnItem.barcodes,
        date = returnItem.date,
        toOfficeId = returnItem.toOfficeId,
        userId = returnItem.userId,
        id = returnItem.id
    )
}
