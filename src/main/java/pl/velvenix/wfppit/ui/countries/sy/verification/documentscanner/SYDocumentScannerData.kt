package pl.velvenix.wfppit.ui.countries.sy.verification.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The document scanner's state: scanning, or stopped on what the document read told.
 */
data class SYDocumentScannerData(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannerMessage: String? = null,
    /** Whether the scan reads text codes (code analysis) rather than barcodes, as the handler asks. */
    val useCodeAnalysis: Boolean = false,
) : Loadable {
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)

    /** What the scanner content reads: what the document read told, and whether the camera reads. */
    val errorMessage: String? get() = scannerMessage
    val isScanning: Boolean get() = resume
}
