package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The collector's ID scanner: whether it takes codes now, and what was read last.
 */
data class GalroViaDocumentScannerState(
    override val isLoading: Boolean = false,
    val allowScan: Boolean = true,
    val scannedCode: String? = null,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
