/*
 * Immutable state of the card scanner screen. withLoading returns a copy with only the loading
 * flag changed.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.cardscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class CardScannerViewState(
    override val loading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null
) : Loadable<CardScannerViewState> {

    override fun withLoading(loading: Boolean) = copy(loading = loading)

    override fun toString(): String =
        "TESimcardsCardScannerViewState(isLoading=$loading, resume=$resume, scannedCodeLabel=$scannedCodeLabel)"

}
