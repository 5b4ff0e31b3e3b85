/*
 * Contract for choosing one payment instrument from a list, given an id, a whitespace flag and the
 * scanner method used.
 */
package pl.velvenix.wfppit.domain.interactors.countryspecific

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.domain.model.PaymentInstrument

interface PaymentInstrumentSelector {
    fun selectPaymentInstrument(
        paymentInstruments: List<PaymentInstrument>,
        fixWhiteSpaces: Boolean,
        id: String?,
        scannerMethodType: ScannerMethodType
    ): PaymentInstrument
}
