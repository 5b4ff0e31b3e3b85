package pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.interactors.CGDistributeCardInteractor

class ZaldeRenSuccessViewModel(
    private val distributionInteractor: CGDistributeCardInteractor
) : ObservableViewModel<ZaldeRenSuccessViewState>(ZaldeRenSuccessViewState()) {

    /**
     * Must be set by the fragment before distribute is called.
     */
    lateinit var cardTeldaTixData: CGPridaTiaFlowData

    fun distribute() {
        // navigate runs only after distribute returns. If distribute throws, the coroutine ends
        // and no navigation happens. A tap while a distribution runs starts no other.
        launchLoadingSingular {
            distributionInteractor(cardTeldaTixData)
            navigator.navigate(ZaldeRenSuccessScreenDirections.showConfirmationScreen(cardTeldaTixData))
        }
    }
}
