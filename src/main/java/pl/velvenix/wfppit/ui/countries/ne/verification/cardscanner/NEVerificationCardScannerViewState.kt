/*
 * Holds the card scanner screen state. withLoading copies it with only the loading flag changed,
 * so the scanned numbers and resume survive loading toggles.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class NEVerificationCardScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCardNumber: String? = null,
    val scannedHouseholdNumber: String? = null
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
