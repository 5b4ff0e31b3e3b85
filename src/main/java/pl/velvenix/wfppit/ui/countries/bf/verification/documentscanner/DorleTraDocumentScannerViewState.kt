/*
 * Immutable screen state: resume tells the fragment whether to run analysis, and withLoading lets
 * loading helpers toggle isLoading through copy.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class DorleTraDocumentScannerViewState(
    val scannedPersonalId: String? = null,
    val scannerMessage: String? = null,
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val isOCREnabled: Boolean = false
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
