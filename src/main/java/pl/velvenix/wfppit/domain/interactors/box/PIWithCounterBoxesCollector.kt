/*
 * Adapts a box-page collector to accept pages of payment instruments paired with counters, turning
 * each entry into a one-instrument Box before forwarding.
 */
package pl.velvenix.wfppit.domain.interactors.box

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import app.distribution.model4.PIWithCounterData
import pl.velvenix.wfppit.domain.model.Box

class PIWithCounterBoxesCollector(private val upstream: FlowCollector<PagingData<Box>>) : FlowCollector<PagingData<PIWithCounterData>>{
    override suspend fun emit(value: PagingData<PIWithCounterData>) {
        upstream.emit(value.map(PIWithCounterData::toBox))
    }
}

/**
 * A null box number throws, which ends emission of the page. A missing last custodianship leaves
 * both the start date and the bin null. The counter becomes the instrument count, although only
 * one instrument is listed.
 */
private fun PIWithCounterData.toBox(): Box {
    return Box(
        "",
        paymentInstruments = listOf(this.paymentInstrument.toPaymentInstrument()),
        boxNumber = this.paymentInstrument.boxNumber!!,
        paymentInstrumentsCount = this.paymentInstrumentsCounter,
        custodianshipStartDate =this.paymentInstrument.lastCustodianship?.startDate,
        lastCustodianshipBin = this.paymentInstrument.lastCustodianship?.bin,
    )
}
