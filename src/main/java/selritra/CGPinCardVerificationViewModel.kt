/*
 * View model for pin card verification that holds helpers for documents and strings plus the pin
 * data, starting from a default view state.
 */
package selritra

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class CGPinCardVerificationViewModel(
    val documentHelper: DocumentHelper,
    val stringResources: StringResources
) : ObservableViewModel<CGPinCardVerificationViewState>(
    CGPinCardVerificationViewState()
) {
    /**
     * Assigned by the screen from its arguments before anything reads it.
     */
    lateinit var pinTeldaTixData: CGPinsTeldaTixData

    /**
     * Forwards to the navigator's own back action.
     */
    fun navigateBack() = navigator.navigateBack()
}
