package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner

import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * What the handed-over scanner found: the boxes or cards of the last code looked up, and the code
 * shown while no box was found.
 */
data class HandedOverCardsScannerState(
    val showUnits: Boolean,
    val boxes: List<Box> = listOf(),
    val instruments: List<PaymentInstrument> = listOf(),
    val deniedBoxes: List<Box> = listOf(),
    val deniedInstruments: List<PaymentInstrument> = listOf(),
    val selectedItem: Any? = null,
    val scannedCodeLabel: String? = null,
) {
    fun withScannedCodeLabel(label: String?) = copy(scannedCodeLabel = label)
}
