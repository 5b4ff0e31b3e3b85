/*
 * One returned-items list row: a box with its item count, subtype, last action date and receiving
 * office.
 */
package returneditems.ui

import pl.velvenix.domain.common.types.ItemSubType

data class ReturnedItemsGroup(
        val boxNumber: String,
        val itemsSize: Int,
        val lastActionDate: String,
        val toOfficeId: String?,
        val returnedToOfficeUnitLabel: String,
        val subType: ItemSubType
)
