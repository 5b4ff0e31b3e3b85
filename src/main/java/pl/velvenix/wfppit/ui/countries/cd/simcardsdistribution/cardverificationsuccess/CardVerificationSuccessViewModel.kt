/*
 * Holds the state for the card-verification success screen. It starts from a default view state
 * with loading off, empty text and the dialog hidden, and keeps the flow data, which is set after
 * construction.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsTeldaTixData
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.interactors.CDSimcardsDistributeCardInteractor

class CDSimcardsCardVerificationSuccessViewModel(val distributeCardInteractor: CDSimcardsDistributeCardInteractor) : ObservableViewModel<CDSimcardsCardVerificationSuccessViewState>(CDSimcardsCardVerificationSuccessViewState()) {

    /**
     * Because this is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardTeldaTixData: CDSimcardsTeldaTixData

}
