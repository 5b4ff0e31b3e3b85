/*
 * Screen state for the document scanner: loading flag, a resume flag and the last scanned document
 * number, defaulting to none.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.scanner

import pl.velvenix.wfppit.mvvm.Loadable

internal data class JODocumentScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedDocumentNumber: String? = null
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
