package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.wfppit.data.network.ReportAsLostRequest

/**
 * Reports the instruments with these barcodes as lost.
 */
fun interface ReportAsLost {
    suspend operator fun invoke(request: ReportAsLostRequest)
}
