package repositories

import dalvalin.TEItem

/**
 * The cards kept locally, looked up by barcode; null when none has it.
 */
interface CardRepository {
    suspend fun getCardByBarcode(barcode: String): TEItem?

    suspend fun getCardForDistribution(barcode: String): TEItem?
}
