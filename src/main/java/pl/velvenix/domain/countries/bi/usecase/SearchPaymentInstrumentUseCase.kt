package pl.velvenix.domain.countries.bi.usecase

import pl.velvenix.domain.common.types.BoxTab
import ui.Item
import usecase.GetDistributionItemByUseCase

/**
 * BI's card (payment instrument) of a beneficiary, among the cards the device's boxes hold: found
 * for distribution, already handed out, or not on the device.
 */
class SearchPaymentInstrumentUseCase(private val getDistributionItemBy: GetDistributionItemByUseCase) {

    sealed class Result {
        data class Found(val biPaymentInstrument: Item) : Result()
        object AlreadyDistributed : Result()
        object NotFound : Result()
    }

    suspend fun searchPaymentInstrument(paymentInstrumentId: String): Result {
        val item = getDistributionItemBy(paymentInstrumentId, null) ?: return Result.NotFound
        return if (item.boxTab == BoxTab.DISTRIBUTED) Result.AlreadyDistributed else Result.Found(item)
    }
}
