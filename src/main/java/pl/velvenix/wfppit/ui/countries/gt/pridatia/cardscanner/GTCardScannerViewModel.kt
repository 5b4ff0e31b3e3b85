/*
 * Checks a card code with GtCardUseCase and routes by the result. A found card goes to the
 * verification success screen inside a copy of flowData that carries the card's id and barcode. An
 * already distributed or unknown card only shows a message, and the screen's scan stays locked
 * until Scan again.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.cardscanner

import androidx.core.os.bundleOf
import pl.velvenix.domain.countries.gt.usecase.GtCardUseCase
import pl.velvenix.domain.countries.gt.usecase.GtCardUseCase.GtCardResult
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTCardFlowData
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData

/**
 * The card to hand to the collector: one waiting for distribution at the site goes on to the
 * verification's success with the collector.
 */
class GTCardScannerViewModel(
    private val gtCardUseCase: GtCardUseCase,
) : ObservableViewModel<GTCardScannerViewState>(GTCardScannerViewState()) {

    /**
     * Set by the screen before any validation; only the Found case reads it.
     */
    lateinit var flowData: GTPridaTiaFlowData

    suspend fun validateCardNumber(barcode: String) {
        when (val result = gtCardUseCase.execute(barcode)) {
            is GtCardResult.Found -> navigator.navigate(R.id.showVerificationSuccessScreen,
                bundleOf("gtPridaTiaFlowData" to flowData.copy(cardToDistribution = GTCardFlowData(result.item.id, result.item.barcode))))
            GtCardResult.AlreadyDistributed -> messageDisplayer.showStringRes(R.string.card_already_distributed)
            GtCardResult.NotFound -> messageDisplayer.showStringRes(R.string.payment_instrument_not_found)
        }
    }

    fun resumeScanning() {
        value = value.copy(resume = true, scannerMessage = null)
    }

    fun onBackClicked() {
        navigator.navigateBack()
    }
}
