/*
 * Holds the Haiti screen state; flowData must be assigned before any read, or it throws.
 */
package app.haiti.welbevia

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

class HTWelbeViaViewModel(
) : ObservableViewModel<HTWelbeViaViewState>(HTWelbeViaViewState()) {
    lateinit var flowData: HTPridaTiaFlowData
}
