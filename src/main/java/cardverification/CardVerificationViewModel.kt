/*
 * Holds card-verification view state, starting from an all-default instance, and carries the flow
 * data as a late-set property.
 */
package cardverification

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class CardVerificationViewModel(
    private val documentHelper: DocumentHelper,
    private val stringResources: StringResources
) : ObservableViewModel<CFCardVerificationViewState>(CFCardVerificationViewState()) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var flowData: CFPridaTiaFlowData
}
