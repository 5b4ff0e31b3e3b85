/*
 * Immutable state for the card scanner: a loading flag, whether scanning runs, and the last
 * scanned code label.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class MZPhoneUpdateCardScannerViewState(
        override val isLoading: Boolean = false,
        val resume: Boolean = true,
        val scannedCodeLabel: String? = null
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
