/*
 * State of the document scanner screen; withLoading returns a copy with only isLoading changed.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class PEDocumentScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannerMessage:String? = null
) : Loadable {

    override fun withLoading(loading: Boolean): PEDocumentScannerViewState = copy(isLoading = loading)

}
