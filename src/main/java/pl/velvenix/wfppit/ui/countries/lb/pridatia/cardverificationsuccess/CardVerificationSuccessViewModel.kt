/*
 * View model holding an injected DistributeCardInteractor and the flow data, starting from a
 * default LBCardVerificationSuccessViewState and also reachable through the LB-prefixed typealias.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.lb.pridatia.interactors.DistributeCardInteractor

class CardVerificationSuccessViewModel(val distributeCardInteractor: DistributeCardInteractor) :
    ObservableViewModel<LBCardVerificationSuccessViewState>(LBCardVerificationSuccessViewState()) {

    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardTeldaTixData: LBPridaTiaFlowData

}

typealias LBCardVerificationSuccessViewModel = CardVerificationSuccessViewModel
