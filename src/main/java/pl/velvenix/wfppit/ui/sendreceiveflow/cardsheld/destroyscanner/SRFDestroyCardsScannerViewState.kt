package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.destroyscanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The held cards' destroy scanner's state, bare: what the lowered return scanner content
 * (cardsreturn ScannerContent, its case 2) reads: the method, the last message, loading and scanning.
 */
data class SRFDestroyCardsScannerViewState(
    override val isLoading: Boolean = false,
    val isScanning: Boolean = true,
    val message: String? = null,
    val scannerMethodType: ScannerMethodType = ScannerMethodType.CAMERA,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
