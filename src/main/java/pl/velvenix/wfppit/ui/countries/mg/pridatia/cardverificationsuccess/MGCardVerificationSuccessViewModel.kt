package pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mg.pridatia.interactors.MGPridaTiaInteractor

/**
 * The card matched the one kept for the household: Distribute records it (distribute()).
 */
class MGCardVerificationSuccessViewModel(
    val distributeCardInteractor: MGPridaTiaInteractor,
) : ObservableViewModel<MGCardVerificationSuccessViewState>(MGCardVerificationSuccessViewState(distributeButtonEnabled = true)) {

    lateinit var cardTeldaTixData: MGPridaTiaFlowData
}
