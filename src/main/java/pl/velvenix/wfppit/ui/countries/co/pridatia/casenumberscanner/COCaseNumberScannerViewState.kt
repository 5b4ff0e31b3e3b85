/*
 * Scanner step state: resume true means the camera should analyse frames; scannerMessage holds the
 * read ID or the refusal text.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia.casenumberscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class COCaseNumberScannerViewState(
        override val isLoading: Boolean = false,
        val resume: Boolean = true,
        val scannerMessage: String? = null
) : Loadable {
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}
