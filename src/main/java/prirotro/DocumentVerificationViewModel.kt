package prirotro

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

/**
 * cardTeldaTixData must be assigned before any screen action reads it, or the access
 * throws.
 */
class DocumentVerificationViewModel : ObservableViewModel<TEZINLIDocumentVerificationViewState>(TEZINLIDocumentVerificationViewState()) {
    lateinit var cardTeldaTixData: TEZINLIPridaTiaFlowData
}
