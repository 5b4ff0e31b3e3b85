package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardverificationsuccess

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIViewModel
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.interactors.TransferProductInteractor

class HTZINLICardVerificationSuccessViewModel(
    private val interactor: TransferProductInteractor
) : HTZINLIViewModel<VerificationSuccessState>() {

    /**
     * This must be assigned before distribute runs. The screen sets it in onCreateView.
     */
    lateinit var cardTeldaTixData: HTZINLIPridaTiaFlowData

    override fun createInitialState() = VerificationSuccessState()

    fun distribute() {
        viewModelScope.launch {
            interactor.transferProductToBeneficiary(cardTeldaTixData)
            // The event is sent only after the transfer call returns. If the call throws, no event
            // is sent.
            eventChannel.send(SuccessEvent.Distribute(cardTeldaTixData))
        }
    }
}
