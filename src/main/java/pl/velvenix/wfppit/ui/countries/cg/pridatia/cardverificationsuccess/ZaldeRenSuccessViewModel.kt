package pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverificationsuccess

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.interactors.PridaTiaInteractor

class ZaldeRenSuccessViewModel(
    private val distributionInteractor: PridaTiaInteractor
) : BaseViewModel() {

    /**
     * Must be set by the fragment before distribute is called.
     */
    lateinit var cardTeldaTixData: CGPridaTiaFlowData

    fun distribute() {
        // navigate runs only after distribute returns. If distribute throws, the coroutine ends
        // and no navigation happens.
        viewModelScope.launch {
            distributionInteractor.distribute(cardTeldaTixData)
            navigator.navigate(ZaldeRenSuccessScreenDirections.showConfirmationScreen(cardTeldaTixData))
        }
    }
}
