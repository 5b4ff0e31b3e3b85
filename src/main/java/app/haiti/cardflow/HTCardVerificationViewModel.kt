/*
 * Holds the Haiti flow data and the helpers the card verification screen uses, starting from a
 * default view state.
 */
package app.haiti.cardflow

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

/**
 * ViewModel for Haiti card verification screen.
 */
internal class HTCardVerificationViewModel(
    internal val documentHelper: DocumentHelper,
    internal val stringResources: StringResources
) : ObservableViewModel<HTCardVerificationViewState>(HTCardVerificationViewState()) {

    /**
     * Must be assigned before its first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flowData: HTPridaTiaFlowData
}
