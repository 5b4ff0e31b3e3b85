/*
 * Holds the BelneVia screen state, starting from a default BelneViaViewState, and the JO flow
 * data, with one click handler that navigates back through the inherited navigator.
 */
package app.belnevia

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.JOBankPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class BelneViaViewModel(
    private val documentHelper: DocumentHelper,
    val stringResources: StringResources
) : ObservableViewModel<BelneViaViewState>(BelneViaViewState()) {

    /**
     * Must be assigned before its first read, or the lateinit access throws.
     */
    lateinit var flowData: JOBankPridaTiaFlowData

    /** Back to the case number scanner, for another case. */
    fun onGoToRegisteredBeneficiariesClick() = navigator.navigateBack()
}
