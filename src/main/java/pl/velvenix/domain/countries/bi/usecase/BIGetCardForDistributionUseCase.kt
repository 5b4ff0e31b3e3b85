package pl.velvenix.domain.countries.bi.usecase

import ui.Item

/**
 * BI's card for the beneficiary picked on the duplicate-ID choice, by the number it is given, among
 * the cards the device's boxes hold (through SearchPaymentInstrumentUseCase); with no number, none.
 */
class BIGetCardForDistributionUseCaseImpl(private val searchPaymentInstrument: SearchPaymentInstrumentUseCase) {

    sealed class Result {
        data class Success(val card: Item) : Result()
        object AlreadyDistributed : Result()
        object NotFound : Result()
    }

    suspend fun getForDistribution(number: String?): Result =
        when (val found = number?.let { searchPaymentInstrument.searchPaymentInstrument(it) }) {
            is SearchPaymentInstrumentUseCase.Result.Found -> Result.Success(found.biPaymentInstrument)
            SearchPaymentInstrumentUseCase.Result.AlreadyDistributed -> Result.AlreadyDistributed
            else -> Result.NotFound
        }
}
