package pl.velvenix.domain.countries.mr.usecase

import pl.velvenix.domain.common.types.BoxTab
import ui.Item
import usecase.GetDistributionItemByUseCase

/**
 * MR's card of a beneficiary, among the cards the device's boxes hold: found for distribution,
 * already handed out, or not on the device.
 */
interface MRGetCardForDistributionUseCase {

    sealed class Result {
        data class Success(val paymentInstrument: Item) : Result()
        object AlreadyDistributed : Result()
        object NotFound : Result()
    }

    suspend fun execute(cardNumber: String): Result
}

class MRGetCardForDistributionUseCaseImpl(private val getDistributionItemBy: GetDistributionItemByUseCase) :
    MRGetCardForDistributionUseCase {

    /**
     * The household's card, as MR's duplicate-ID choice looks it up.
     */
    sealed class Result {
        data class Success(val card: Item) : Result()
        object AlreadyDistributed : Result()
        object NotFound : Result()
    }

    suspend fun getCard(householdId: String): Result {
        val item = getDistributionItemBy.byHouseholdId(householdId) ?: return Result.NotFound
        return if (item.boxTab == BoxTab.DISTRIBUTED) Result.AlreadyDistributed else Result.Success(item)
    }

    override suspend fun execute(cardNumber: String): MRGetCardForDistributionUseCase.Result {
        val item = getDistributionItemBy(cardNumber, null) ?: return MRGetCardForDistributionUseCase.Result.NotFound
        return if (item.boxTab == BoxTab.DISTRIBUTED) MRGetCardForDistributionUseCase.Result.AlreadyDistributed
        else MRGetCardForDistributionUseCase.Result.Success(item)
    }
}
