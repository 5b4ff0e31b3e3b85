/*
 * Undoes counts by deleting the barcodes' counters. The increment inserts one counter per barcode,
 * so no number is decremented.
 */
package pl.velvenix.domain.common.distribution.usecases

import pl.velvenix.database.dao.DeviceDailyCounterDao

class DecrementDeviceDailyCounterUseCaseImpl(private val deviceDailyCounterDao: DeviceDailyCounterDao) : DecrementDeviceDailyCounterUseCase {
    override suspend fun invoke(barcodes: List<String>) = deviceDailyCounterDao.deleteCounters(barcodes)
}
