package pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.mg.pridatia.interactors.MGPridaTiaInteractor

/**
 * The card matched the one kept for the household: once the photo is said to match, Distribute records it
 * (distribute()).
 */
class MGCardVerificationSuccessViewModel(
    val distributeCardInteractor: MGPridaTiaInteractor,
) : ObservableViewModel<MGCardVerificationSuccessViewState>(MGCardVerificationSuccessViewState()) {

    lateinit var cardTeldaTixData: MGPridaTiaFlowData
}
