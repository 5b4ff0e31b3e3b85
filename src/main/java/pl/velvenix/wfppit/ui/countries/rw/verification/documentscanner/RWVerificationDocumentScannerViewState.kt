/*
 * Immutable screen state for a document scanner view, with defaults for the loading, resume,
 * message and OCR flags.
 */
package pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class RWVerificationDocumentScannerViewState(
        override val isLoading: Boolean = false,
        val resume: Boolean = true,
        val scannerMessage: String? = null,
        val isOCREnabled: Boolean = false
) : Loadable {
    /**
     * Returns a copy, so every other field keeps its current value.
     */
    override fun withLoading(loading: Boolean): Loadable {
        return this.copy(isLoading = loading)
    }

}
