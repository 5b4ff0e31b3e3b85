package pl.velvenix.wfppit.ui.countries.template.verification.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * resume: the camera takes codes; scannedDocumentNumber: the number last read or typed.
 */
data class TEVerificationDocumentScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedDocumentNumber: String? = null,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
