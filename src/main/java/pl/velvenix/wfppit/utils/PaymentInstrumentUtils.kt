package pl.velvenix.wfppit.utils

import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * Stand-in: nothing in the tree (no type, sub type, status or field) tells which instruments are
 * IPP, so none is taken as one and the cards-held screen offers both reports for every box.
 */
object PaymentInstrumentUtils {
    fun isIPP(instrument: PaymentInstrument): Boolean = false
}
