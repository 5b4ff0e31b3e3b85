package pl.velvenix.wfppit.ui.countries.ss.pridatia.documentverification

import androidx.compose.runtime.Composable
import pl.velvenix.wfppit.main.BaseFragment
import ssdocumentverification.SSDocumentVerificationViewModel
import ssdocumentverification.SSDocumentVerificationViewState

/**
 * South Sudan's document check, written from its callers in the build: the R8 hub ActionDispatcher's case
 * 19 (the view model it sets) and AcceptCardsScannerContent's case 5, which recomposes [Content]. No graph
 * or direction leads to it, and its content is declared nowhere (README).
 */
class SSDocumentVerificationScreen : BaseFragment() {
    lateinit var viewModel: SSDocumentVerificationViewModel

    @Composable
    fun Content(state: SSDocumentVerificationViewState) = Unit
}
