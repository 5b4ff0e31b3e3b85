/*
 * Declares the suspending operations on items, each scoped by a Country and an ItemType. Nearly
 * every method takes nullable barcodes, box numbers or BoxEntry and String lists, so
 * implementations must handle null. Only fetchSummary, loadTabPage and the two desired-action
 * methods return a value; the rest return Unit.
 */
package items.service

import boxes.BoxEntry
import java.io.Serializable
import pl.velvenix.domain.common.types.Country
import pl.velvenix.domain.common.types.DesiredSendAndReceiveAction
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.common.types.Office
import pl.velvenix.domain.common.types.SendAndReceiveTab
import pl.velvenix.domain.common.units.models.Unit

interface ItemService {
    /**
     * target is required but targetUnit is nullable, so an assignment can name an office without a
     * unit.
     */
    suspend fun assignItems(
        country: Country,
        itemType: ItemType,
        target: Office,
        targetUnit: Unit?,
        title: List<BoxEntry>?,
        body: List<String>?
    )

    /**
     * Returns Unit, so the caller gets no confirmation of the deletion back.
     */
    suspend fun deleteItem(country: Country, itemType: ItemType, boxNumber: String?)

    /**
     * Returns Unit, so no fetched item comes back to the caller through this call.
     */
    suspend fun fetchItem(country: Country, itemType: ItemType, barcode: String?)

    /**
     * The result is typed Any?, so callers must cast it and handle null.
     */
    suspend fun fetchSummary(country: Country, itemType: ItemType): Any?

    suspend fun loadTabPage(
        country: Country,
        itemType: ItemType,
        tab: SendAndReceiveTab,
        actionDate: String?,
        pageToken: String?,
        limit: Int
    ): Serializable?

    suspend fun removeItems(
        country: Country,
        itemType: ItemType,
        title: List<BoxEntry>?,
        body: List<String>?,
    )

    /**
     * Has the same parameter list as updateItem, so only the method name tells the two operations
     * apart.
     */
    suspend fun submitItems(
        country: Country,
        itemType: ItemType,
        barcode: String?,
        boxNumber: String?,
        title: List<BoxEntry>?,
        body: List<String>?
    )

    suspend fun syncItems(
        country: Country,
        itemType: ItemType,
        title: List<BoxEntry>?,
        body: List<String>?
    )

    /**
     * Has the same signature and non-null Any result as setDesiredAction, so the compiler cannot
     * catch a call to the wrong one.
     */
    suspend fun updateDesiredAction(
        country: Country,
        itemType: ItemType,
        boxNumber: String?,
        action: DesiredSendAndReceiveAction?,
    ): Any

    suspend fun setDesiredAction(
        country: Country,
        itemType: ItemType,
        boxNumber: String?,
        action: DesiredSendAndReceiveAction?,
    ): Any

    suspend fun updateItem(
        country: Country,
        itemType: ItemType,
        barcode: String?,
        boxNumber: String?,
        title: List<BoxEntry>?,
        body: List<String>?
    )
}
