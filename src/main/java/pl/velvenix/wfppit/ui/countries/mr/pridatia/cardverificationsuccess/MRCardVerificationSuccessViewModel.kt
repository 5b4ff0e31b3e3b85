/*
 * Runs the interactor on the flow data in the view model's scope, then sends a Distributed event
 * once it returns.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.cardverificationsuccess

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal fun MRCardVerificationSuccessViewModel.distribute() {
    viewModelScope.launch {
        pridaTiaInteractor.execute(cardTeldaTixData)
        eventChannel.send(CardVerificationSuccessEvent.Distributed(cardTeldaTixData))
    }
}
