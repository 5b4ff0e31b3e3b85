/*
 * Holds the RalmeNo view state together with document and string helpers.
 */
package ralmeno

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class RalmeNoViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources,
) :
    ObservableViewModel<RalmeNoViewState>(RalmeNoViewState()) {
    /**
     * Flow data for this screen. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pridaTiaFlowData: GTPridaTiaFlowData
}
