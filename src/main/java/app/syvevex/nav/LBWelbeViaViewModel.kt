/*
 * View model over LBWelbeViaViewState; flowData is lateinit and must be assigned before any read.
 */
package app.syvevex.nav

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

class LBWelbeViaViewModel : ObservableViewModel<LBWelbeViaViewState>(LBWelbeViaViewState()) {
    lateinit var flowData: LBPridaTiaFlowData
}
