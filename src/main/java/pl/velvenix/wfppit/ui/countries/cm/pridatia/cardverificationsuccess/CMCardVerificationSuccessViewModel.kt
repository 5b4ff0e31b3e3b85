/*
 * Holds the card-distribution interactor and the flow data for the card verification success
 * screen; reading the lateinit flow data before it is assigned throws.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.cm.pridatia.interactors.DistributeCardInteractor

class CMCardVerificationSuccessViewModel(
  val distributeCardInteractor: DistributeCardInteractor
) : ObservableViewModel<CMCardVerificationSuccessViewState>(
  CMCardVerificationSuccessViewState()
) {
  lateinit var cardTeldaTixData: CMPridaTiaFlowData
}
