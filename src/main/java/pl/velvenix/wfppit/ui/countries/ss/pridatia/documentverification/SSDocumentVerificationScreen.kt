package pl.velvenix.wfppit.ui.countries.ss.pridatia.documentverification

import pl.velvenix.wfppit.main.BaseFragment
import ssdocumentverification.SSDocumentVerificationViewModel

/**
 * South Sudan's document check, written from its caller in the build, the R8 hub ActionDispatcher's case
 * 19: only the view model it sets. No graph or direction leads to it (README).
 */
class SSDocumentVerificationScreen : BaseFragment() {
    lateinit var viewModel: SSDocumentVerificationViewModel
}
