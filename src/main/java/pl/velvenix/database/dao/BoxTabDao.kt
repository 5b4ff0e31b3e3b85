/*
 * Declares the item table queries of the distribution flow. ZwRepository inserts mapped ItemEntity
 * rows, deletes items by id, looks cards up by barcode and lists the cards in a given tab.
 */
package pl.velvenix.database.dao

import app.distribution.model2.ItemEntity
import pl.velvenix.database.types.BoxTabEntity

/**
 * Distribution items (cards, PINs, vouchers) of the item table, by tab, box, barcode and the other
 * numbers printed on them.
 */
interface BoxTabDao {
    /**
     * ZwRepository also calls this to mark a card distributed: it re-inserts a copy of the card
     * with the DISTRIBUTED tab and the distribution date.
     */
    suspend fun insertItems(items: List<ItemEntity>)

    suspend fun deleteAll()

    /**
     * Receives the ids that ZwRepository.saveTags passes on from a page's tags.
     */
    suspend fun deleteItems(ids: List<String>)

    suspend fun updateItemBoxTab(boxNumber: String, boxTab: String, toOfficeId: String)

    suspend fun getItemByPhoneNumber(phoneNumber: String): ItemEntity?

    suspend fun getItemsNotIn(boxNumber: String, boxTabs: List<BoxTabEntity>): List<ItemEntity>

    suspend fun getItemByCaseNumber(caseNumber: String): ItemEntity?

    suspend fun getItemByHouseholdId(householdId: String): ItemEntity?

    suspend fun getItemBy(barcode: String?, scopecardNumber: String?): ItemEntity?

    suspend fun getItemByBarcode(barcode: String): ItemEntity?

    suspend fun updateItems(barcodes: List<String>, lastActionDate: String, toOfficeId: String, toUnitId: String?)

    suspend fun loadDistribution(boxTab: BoxTabEntity, date: String): Int

    suspend fun getItemByScopecardNumber(scopecardNumber: String): ItemEntity?

    suspend fun getItemsByBoxTab(boxTab: BoxTabEntity, date: String?): List<ItemEntity>

    suspend fun getItemsBy(boxNumber: String, toOfficeId: String, boxTab: BoxTabEntity): List<ItemEntity>

    suspend fun getItems(boxTab: BoxTabEntity, boxNumber: String): List<ItemEntity>
}
