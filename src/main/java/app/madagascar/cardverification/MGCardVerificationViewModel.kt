package app.madagascar.cardverification

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * Starts from the default state: not loading, empty texts, no card box number, no items and no
 * exit dialog.
 */
class MGCardVerificationViewModel(val documentHelper: DocumentHelper, val stringResources: StringResources) : ObservableViewModel<MGCardVerificationViewState>(initialValue = MGCardVerificationViewState()) {
    /**
     * This must be set before it is first read. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flowData: MGPridaTiaFlowData
}
