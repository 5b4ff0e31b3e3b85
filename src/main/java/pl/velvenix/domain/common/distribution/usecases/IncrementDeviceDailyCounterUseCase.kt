package pl.velvenix.domain.common.distribution.usecases

import pl.velvenix.domain.common.types.ItemType

/**
 * Counts one item handed out on this device.
 */
interface IncrementDeviceDailyCounterUseCase {
    suspend operator fun invoke(barcode: String, date: String, itemType: ItemType, distributionSiteName: String)
}
