package pl.velvenix.domain.common.distribution.usecases

/**
 * Takes back the count of items no longer handed out (a cancelled distribution, a return).
 */
interface DecrementDeviceDailyCounterUseCase {
    suspend operator fun invoke(barcodes: List<String>)
}
