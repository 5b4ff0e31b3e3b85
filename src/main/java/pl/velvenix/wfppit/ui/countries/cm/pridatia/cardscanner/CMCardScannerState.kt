package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The card check's scanner: taking codes, or paused on a card refused until scanned again.
 */
data class CMCardScannerState(
    override val isLoading: Boolean = false,
    val isScanning: Boolean = true,
) : Loadable {
    override fun withLoading(isLoading: Boolean): CMCardScannerState = copy(isLoading = isLoading)
}
