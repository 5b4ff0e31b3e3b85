package pl.velvenix.wfppit.ui.countries.ss.pridatia.documentverification

import androidx.compose.runtime.Composable
import pl.velvenix.wfppit.main.BaseFragment
import ssdocumentverification.SSDocumentVerificationViewModel
import ssdocumentverification.SSDocumentVerificationViewState

/**
 * South Sudan's document check, with only what its callers use: ActionDispatcher's case
 * 19 (the view model it sets) and AcceptCardsScannerContent's case 5, which recomposes [Content]. No graph
 * or direction leads to it, and it is given no content.
 */
class SSDocumentVerificationScreen : BaseFragment() {
    lateinit var viewModel: SSDocumentVerificationViewModel

    @Composable
    fun Content(state: SSDocumentVerificationViewState) = Unit
}
