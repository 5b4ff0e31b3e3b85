package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * Burkina Faso's card scanner: the scan method chosen (the camera first), the instruction shown and
 * whether the reading was bypassed by typing.
 */
data class CardScannerState(
    val methodType: ScannerMethodType = ScannerMethodType.CAMERA,
    override val isLoading: Boolean = false,
    val isManualBypass: Boolean = false,
    val instructionMessage: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
