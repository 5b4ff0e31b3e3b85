package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.bf.pridatia.interactors.DistributeCardInteractor

class CardVerificationSuccessViewModel(private val distributeCardInteractor: DistributeCardInteractor) :
    ObservableViewModel<BFCardVerificationSuccessViewState>(BFCardVerificationSuccessViewState()) {

    /**
     * Must be assigned before it is read. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flowData: BFPridaTiaFlowData

}
