/*
 * Holds the success screen's state and carries out card distribution: distribute passes the flow
 * data to the distribute-card interactor, then navigates to the confirmation screen with the same
 * data.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ss.pridatia.interactors.DistributeCardInteractor

class SSCardVerificationSuccessViewModel(internal val distributeCardInteractor: DistributeCardInteractor) :
    ObservableViewModel<SSCardVerificationSuccessViewState>(SSCardVerificationSuccessViewState()) {
    internal lateinit var cardTeldaTixData: SSPridaTiaFlowData

    fun distribute() {
        launchLoadingSingular {
            distributeCardInteractor.invoke(cardTeldaTixData)
            // Runs only after invoke returns normally, so a distribution that throws does not
            // navigate.
            navigator.navigateTo(SSCardVerificationSuccessScreenDirections.showConfirmationScreen(cardTeldaTixData))
        }
    }
}
