/*
 * Holds the card verification success screen's state, starting from an all-default view state,
 * with the distribute card interactor injected. Reading flowData before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.interactors.TEZINLIDistributeCardInteractor

class CardVerificationSuccessViewModel(
    val distributeCardInteractor: TEZINLIDistributeCardInteractor
) : ObservableViewModel<TEZINLICardVerificationSuccessViewState>(
    TEZINLICardVerificationSuccessViewState()
) {
    lateinit var flowData: TEZINLIPridaTiaFlowData

}
