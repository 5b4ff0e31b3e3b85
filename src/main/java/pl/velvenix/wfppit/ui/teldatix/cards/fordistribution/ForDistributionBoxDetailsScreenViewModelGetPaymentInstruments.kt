/*
 * Fetches a box's for-distribution instruments inside launch and copies them into the current
 * state, which must be ForDistributionBoxDetailsScreenData or the cast throws.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import pl.velvenix.wfppit.data.network.DistributionBoxTab

fun ForDistributionBoxDetailsScreenViewModel.getPaymentInstruments(boxNumber: String) = launch {

    val instruments = getPIsByBoxNumberAndTab(boxNumber, DistributionBoxTab.FOR_DISTRIBUTION)

    updateState((currentState() as ForDistributionBoxDetailsScreenData).copy(
            paymentInstruments = instruments
    ))
}
