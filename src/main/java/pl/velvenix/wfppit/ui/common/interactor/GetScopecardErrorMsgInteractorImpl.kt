/*
 * Picks an error message resource for a card lookup by searching the query as a card number or NFC
 * media serial, then mapping the found item's phase to a message.
 */
package pl.velvenix.wfppit.ui.common.interactor

import pl.velvenix.domain.common.types.ItemPhase
import pl.velvenix.wfppit.productiontest.R

import usecase.GetDistributionItemByUseCase

class GetScopecardErrorMsgInteractorImpl(
    private val getItemByUseCase: GetDistributionItemByUseCase
) : GetScopecardErrorMsgInteractor {
    override suspend fun invoke(query: String?, isCardNumber: Boolean): Int {
        val scopecard = when (isCardNumber) {
            true -> getItemByUseCase(cardNumber = query, nfcMediaSerial = null)
            else -> getItemByUseCase(cardNumber = null, nfcMediaSerial = query)
        }

        // A null result and any phase other than CANCELLED or REPLACED both fall through to the
        // generic message.
        return when (scopecard?.phase) {
            ItemPhase.CANCELLED, ItemPhase.REPLACED -> R.string.distribution_card_cancelled_replaced_error_message
            else -> R.string.no_payment_instrument_in_db
        }
    }
}
