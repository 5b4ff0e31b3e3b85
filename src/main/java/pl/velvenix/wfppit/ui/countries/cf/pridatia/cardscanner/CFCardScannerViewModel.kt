package pl.velvenix.wfppit.ui.countries.cf.pridatia.cardscanner

import androidx.core.os.bundleOf
import pl.velvenix.domain.countries.cf.usecase.SaveCardDistributionLocallyUseCase
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData

/**
 * Whether the card scanner takes codes (it stops after a refused one until asked to scan again).
 */
data class CFCardScannerState(
    override val isLoading: Boolean = false,
    val isScanning: Boolean = true,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * The card read (barcode or scope card number) must be the one the check found for the collector's
 * household; it is then kept as handed out at the user's site and the confirmation follows.
 */
class CFCardScannerViewModel(
    private val saveCardDistributionLocally: SaveCardDistributionLocallyUseCase,
    private val sessionReader: AuthSessionSource,
) : ObservableViewModel<CFCardScannerState>(CFCardScannerState()) {

    lateinit var flowData: CFPridaTiaFlowData

    fun processCode(code: String) {
        if (!value.isScanning) return
        value = value.copy(isScanning = false)
        val card = flowData.cardToDistribution
        launchLoadingSingular {
            if ((code == card.barcode || code == card.scopecardNumber) &&
                saveCardDistributionLocally(flowData.selectedBeneficiary.id, card.barcode, sessionReader.getSiteId())) {
                navigator.navigate(R.id.showConfirmationScreen, bundleOf("cfPridaTiaFlowData" to flowData))
            } else {
                messageDisplayer.showStringRes(R.string.cf_card_does_not_match)
            }
        }
    }

    fun scanAgain() {
        value = value.copy(isScanning = true)
    }
}
