package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * message: why the document was refused (Scan again stays offered: the scanner content hides it only
 * on hasError, which a refusal is not); barcodeEnabled: the camera reads documents.
 */
data class DocumentScannerUiState(
    override val isLoading: Boolean = false,
    val message: String? = null,
    val hasError: Boolean = false,
    val barcodeEnabled: Boolean = false,
    val fallbackEnabled: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean): DocumentScannerUiState = copy(isLoading = isLoading)

    /** The names the card scanner's content reads it under (DuplicateIdSelectionContent's case 1). */
    val isScanning: Boolean get() = barcodeEnabled
    val isProcessing: Boolean get() = isLoading
}
