package pl.velvenix.wfppit.domain.interactors.boxpi

import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * What a scanned code stands for on the server: the whole box when it is the box's number, else
 * the one item of the box that carries it.
 */
data class BoxPiDetails(
    val code: String,
    val box: Box?,
    val paymentInstrument: PaymentInstrument?,
)
