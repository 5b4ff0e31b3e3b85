/*
 * Runs the product transfer for the verified beneficiary and reports completion as an event,
 * allowing at most one transfer at a time.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardverificationsuccess

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIViewModel
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.interactors.TransferProductInteractor

class HTZINLICardVerificationSuccessViewModel(
    private val interactor: TransferProductInteractor
) : HTZINLIViewModel<VerificationSuccessState>() {

    /**
     * The screen must assign this before distribute() is called.
     */
    lateinit var cardTeldaTixData: HTZINLIPridaTiaFlowData

    override fun createInitialState() = VerificationSuccessState()

    /** The distribution running; a tap while it runs starts no other. */
    private var distributeJob: Job? = null

    fun distribute() {
        if (distributeJob?.isActive == true) return
        distributeJob = viewModelScope.launch {
            // The event is sent only after the transfer returns, so if the transfer throws, no
            // navigation event follows. Once the job has ended, a later tap can start a new one.
            interactor.transferProductToBeneficiary(cardTeldaTixData)
            eventChannel.send(SuccessEvent.Distribute(cardTeldaTixData))
        }
    }
}
