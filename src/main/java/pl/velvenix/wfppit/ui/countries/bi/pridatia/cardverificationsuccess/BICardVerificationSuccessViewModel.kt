package pl.velvenix.wfppit.ui.countries.bi.pridatia.cardverificationsuccess

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.mvvm.StateViewModel as BaseViewModel
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.bi.pridatia.interactors.DistributeCardsUseCase

class BICardVerificationSuccessViewModel @Inject constructor(
    private val distributeCardsUseCase: DistributeCardsUseCase,
) : BaseViewModel<ScreenState>(ScreenState()) {

    lateinit var cardTeldaTixData: BIPridaTiaFlowData

    /**
     * Runs in viewModelScope, so it is cancelled if the view model is cleared. Distributed is sent
     * only after the use case returns without throwing.
     */
    fun distribute() {
        viewModelScope.launch {
            distributeCardsUseCase(cardTeldaTixData)
            coordinator.send(ViewEvent.Distributed(cardTeldaTixData))
        }
    }
}
