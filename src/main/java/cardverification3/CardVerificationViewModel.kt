/*
 * Holds the card verification screen's observable state, starting from a default view state, plus
 * the flow data passed on to the scanner.
 */
package cardverification3

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class CardVerificationViewModel(
        val documentHelper: DocumentHelper,
        val stringResources: StringResources
) : ObservableViewModel<TEZINLICardVerificationViewState>(TEZINLICardVerificationViewState()) {
    /**
     * Must be assigned before anything reads it, such as action 0, or access throws.
     */
    lateinit var cardTeldaTixData: TEZINLIPridaTiaFlowData
}
