/*
 * Country-specific actions that fetch items from a repository and choose a payment instrument by
 * delegating to b_2.r.
 */
package pl.velvenix.wfppit.domain.interactors.countryspecific

import actions.CountrySpecificActions
import data.ItemRepository
import io.sentry.config.b_2
import items.Item
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.domain.model.PaymentInstrument

class BICountrySpecificActions(private val repository: ItemRepository) : PaymentInstrumentSelector, CountrySpecificActions {
    /**
     * Tries findItem first and calls loadItem only when findItem returns null; type and
     * fixWhiteSpaces do not affect the lookup.
     */
    override suspend fun getItem(id: String?, type: ItemType?, fixWhiteSpaces: Boolean): Item? =
        repository.findItem(id) ?: repository.loadItem(id)

    /**
     * Passes all four arguments unchanged to b_2.r and returns its result.
     */
    override fun selectPaymentInstrument(
        paymentInstruments: List<PaymentInstrument>,
        fixWhiteSpaces: Boolean,
        id: String?,
        scannerMethodType: ScannerMethodType,
    ): PaymentInstrument = b_2.r(paymentInstruments, fixWhiteSpaces, id, scannerMethodType)
}
