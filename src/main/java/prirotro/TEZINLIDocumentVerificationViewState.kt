package prirotro

import pl.velvenix.wfppit.mvvm.Loadable

data class TEZINLIDocumentVerificationViewState(
    override val isLoading: Boolean = false,
    val promptUserToScanHoButtonClicked: Boolean = false,
    val householdInfo: String = "",
    val beneficiaryFullName: String = "",
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {

    /**
     * Only the loading flag changes; every other field keeps its value.
     */
    override fun withLoading(isLoading: Boolean): TEZINLIDocumentVerificationViewState {
        return copy(isLoading = isLoading)
    }
}
