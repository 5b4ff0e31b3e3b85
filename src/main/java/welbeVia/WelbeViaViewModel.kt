/*
 * Holds the welbeVia view state, starting from the defaults, plus the flow data that actions
 * forward.
 */
package welbeVia

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

class WelbeViaViewModel:
    ObservableViewModel<TEZINLIWelbeViaViewState>(
        TEZINLIWelbeViaViewState()
    ) {

    /**
     * Reading this before it is assigned throws.
     */
    lateinit var cardTeldaTixData: TEZINLIPridaTiaFlowData
}
