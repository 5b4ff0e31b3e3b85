/*
 * Holds card verification view state, starting from the default state, plus the flow data that
 * CardVerificationAction forwards to the scanner.
 */
package cardverification2

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class CardVerificationViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources
) : ObservableViewModel<COCardVerificationViewState>(COCardVerificationViewState()) {
    /**
     * Must be assigned before the scanner action runs, or reading it throws.
     */
    lateinit var cardTeldaTixData: COPridaTiaFlowData

}
