package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * Chad's SIM card scanner's state, as DuplicateIdSelectionContent's case 8 reads it: scanning, or stopped
 * on what the card read told.
 */
data class CardScanState(
    override val isLoading: Boolean = false,
    val isScanning: Boolean = true,
    val message: String? = null,
) : Loadable {
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}
