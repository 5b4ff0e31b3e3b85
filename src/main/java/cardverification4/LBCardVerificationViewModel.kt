/*
 * Holds the card verification view state, its helpers and the flow data.
 */
package cardverification4

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class LBCardVerificationViewModel(
    val documentMapper: DocumentHelper,
    val resourceProvider: StringResources
) :
    ObservableViewModel<LBCardVerificationViewState>(LBCardVerificationViewState()) {
    /**
     * This must be assigned before the action's scanner branch runs. Otherwise, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardTeldaTixData: LBPridaTiaFlowData
}
