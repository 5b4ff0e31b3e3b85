/*
 * Holds the document scanner's state for an ObservableViewModel; it starts neither loading nor
 * active.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * isActive: the camera reads documents.
 */
data class DocumentScannerState(
    override val isLoading: Boolean = false,
    val isActive: Boolean = false,
) : Loadable {
    /**
     * Only the loading flag changes; isActive is kept as it was.
     */
    override fun withLoading(isLoading: Boolean): DocumentScannerState = copy(isLoading = isLoading)
}
