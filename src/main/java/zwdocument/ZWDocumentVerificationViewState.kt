package zwdocument

import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel

/**
 * Zimbabwe's ID check's state, as its one caller, StartingScreenClickHandler's case 24, reads it: the
 * exit dialog's flag it sets (the screen shows no such dialog).
 */
data class ZWDocumentVerificationViewState(
    override val isLoading: Boolean = false,
    val isDialogVisible: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

class ZWDocumentVerificationViewModel : ObservableViewModel<ZWDocumentVerificationViewState>(ZWDocumentVerificationViewState())
