/*
 * Loads the payment instruments of the box given in the arguments, for the FOR_DISTRIBUTION tab,
 * once when the view model is created, and publishes them in the screen state.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPaymentInstrumentsByBoxNumberAndTab
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular

class ForDistributionBoxDetailsScreenViewModel(
    val getPIsByBoxNumberAndTab: GetPaymentInstrumentsByBoxNumberAndTab,
    arguments: ForDistributionBoxDetailsArgs
) : ObservableViewModel<ForDistributionBoxDetailsScreenData>(ForDistributionBoxDetailsScreenData()) {

    init {
        val boxNumber = arguments.box.number
        launchLoadingSingular {
            val paymentInstruments = getPIsByBoxNumberAndTab(
                boxNumber,
                DistributionBoxTab.FOR_DISTRIBUTION,
            )
            // copy keeps every other field of the current value, so only the list changes here.
            value = value.copy(paymentInstruments = paymentInstruments)
        }
    }
}
