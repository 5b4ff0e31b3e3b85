package pl.velvenix.wfppit.ui.countries.gt.pridatia.cardscanner

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * resume: whether the scanner takes a code; the message says what was read.
 */
data class GTCardScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannerMessage: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean): GTCardScannerViewState = copy(isLoading = isLoading)
}
