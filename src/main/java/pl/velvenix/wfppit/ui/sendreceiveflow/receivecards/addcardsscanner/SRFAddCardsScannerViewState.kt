package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The scanner takes a code only while enabled; each read disables it until Scan next. It can finish
 * once a box or card has been gathered.
 */
data class SRFAddCardsScannerViewState(
    override val isLoading: Boolean = false,
    val scannerMethodType: ScannerMethodType = ScannerMethodType.CAMERA,
    val isScannerEnabled: Boolean = true,
    val message: String? = null,
    val canFinish: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean): SRFAddCardsScannerViewState = copy(isLoading = isLoading)
}
