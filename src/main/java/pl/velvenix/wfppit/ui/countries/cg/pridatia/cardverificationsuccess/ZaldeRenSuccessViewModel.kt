package pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.interactors.CGDistributeCardInteractor

class ZaldeRenSuccessViewModel(
    private val distributionInteractor: CGDistributeCardInteractor
) : ObservableViewModel<ZaldeRenSuccessViewState>(ZaldeRenSuccessViewState()) {

    /**
     * Must be set by the fragment before distribute is called.
     */
    lateinit var cardTeldaTixData: CGPridaTiaFlowData

    /** The distribution running; a tap while it runs starts no other. */
    private var distributeJob: Job? = null

    fun distribute() {
        // navigate runs only after distribute returns. If distribute throws, the coroutine ends
        // and no navigation happens.
        if (distributeJob?.isActive == true) return
        distributeJob = viewModelScope.launch {
            distributionInteractor(cardTeldaTixData)
            navigator.navigate(ZaldeRenSuccessScreenDirections.showConfirmationScreen(cardTeldaTixData))
        }
    }
}
