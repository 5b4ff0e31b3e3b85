package app.cardverification

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData

class CFWelbeViaFragment : ObservableViewModel<CFWelbeViaViewState>(
    CFWelbeViaViewState()
) {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var cfPridaTiaFlowData: CFPridaTiaFlowData
}
