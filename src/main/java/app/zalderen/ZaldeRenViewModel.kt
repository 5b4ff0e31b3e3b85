/*
 * Holds the helpers and the card flow data for this screen, starting from a default
 * ZaldeRenViewState.
 */
package app.zalderen

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class ZaldeRenViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources
) : ObservableViewModel<ZaldeRenViewState>(ZaldeRenViewState()) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var cardTeldaTixData: CGPridaTiaFlowData
}
