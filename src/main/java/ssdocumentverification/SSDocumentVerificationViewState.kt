package ssdocumentverification

import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel

/**
 * South Sudan's document check's state and view model, as the R8 hub ActionDispatcher's case 19 reads them:
 * only the flag it sets. Its screen is bare.
 */
data class SSDocumentVerificationViewState(
    override val isLoading: Boolean = false,
    val flowFinished: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

class SSDocumentVerificationViewModel : ObservableViewModel<SSDocumentVerificationViewState>(SSDocumentVerificationViewState())
