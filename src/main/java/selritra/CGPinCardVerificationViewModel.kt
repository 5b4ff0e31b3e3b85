package selritra

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

class CGPinCardVerificationViewModel(
    private val documentHelper: DocumentHelper,
    private val stringResources: StringResources
) : ObservableViewModel<CGPinCardVerificationViewState>(
    initialValue = CGPinCardVerificationViewState()
) {
    /**
     * Null until assigned from outside; the constructor does not set it, so readers must handle
     * null.
     */
    var cgPinsTeldaTixData: CGPinsTeldaTixData? = null
}
