/*
 * Holds the document scanner's screen state; withLoading copies it, changing only isLoading and
 * keeping resume and scannerMessage.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class CFDocumentScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannerMessage: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
