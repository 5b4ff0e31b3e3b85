/*
 * Holds the flow data for the success step and runs card distribution on request: distribute
 * launches a coroutine in viewModelScope that calls the use case with the flow data, then sends a
 * Distributed event through coordinator.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.cardverificationsuccess

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.mvvm.StateViewModel as BaseViewModel
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.bi.pridatia.interactors.DistributeCardsUseCase

class BICardVerificationSuccessViewModel @Inject constructor(
    private val distributeCardsUseCase: DistributeCardsUseCase,
) : BaseViewModel<ScreenState>(ScreenState()) {

    lateinit var cardTeldaTixData: BIPridaTiaFlowData

    /** The distribution running; a tap while it runs starts no other. */
    private var distributeJob: Job? = null

    fun distribute() {
        if (distributeJob?.isActive == true) return
        distributeJob = viewModelScope.launch {
            // If the use case throws, the coroutine ends here and no Distributed event is sent.
            distributeCardsUseCase(cardTeldaTixData)
            coordinator.send(ViewEvent.Distributed(cardTeldaTixData))
        }
    }
}
