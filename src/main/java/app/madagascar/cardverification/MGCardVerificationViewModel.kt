/*
 * Holds the card verification state and sends the user on to the card scanner; flowData must be
 * set before showCardScanner runs, since it reads it.
 */
package app.madagascar.cardverification

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class MGCardVerificationViewModel(val documentHelper: DocumentHelper, val stringResources: StringResources) : ObservableViewModel<MGCardVerificationViewState>(MGCardVerificationViewState()) {
    lateinit var flowData: MGPridaTiaFlowData

    fun showCardScanner() = navigator.navigate(MGCardVerificationDirections.ShowCardScannerScreen(flowData))

    /**
     * The info button asks whether to leave the distribution.
     */
    fun onInfoClick() {
        // copy keeps every other field and only raises the dialog flag.
        value = value.copy(isExitFlowDialogVisible = true)
    }
}
