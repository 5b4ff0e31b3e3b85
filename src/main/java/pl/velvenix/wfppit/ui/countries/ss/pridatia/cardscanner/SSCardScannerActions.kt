package pl.velvenix.wfppit.ui.countries.ss.pridatia.cardscanner

import functional.Action
import pl.velvenix.design.components.scanner.ScannerMethodType

/**
 * What the rw ScreenContentLambda's case 2 (South Sudan's card scanner's flash buttons) reads and builds:
 * the method the scanner reads by, and the buttons' flash off, flash on and close
 * on the screen's camera.
 */
class SSCardScannerViewState(@JvmField val scannerType: ScannerMethodType?)

class CardScannerFlashToggleAction(val screen: SSCardScannerScreen) : Action<Unit> {
    override fun invoke() {
        screen.scanner?.enableTorch(false)
    }
}

class CardScannerStartAction(val screen: SSCardScannerScreen) : Action<Unit> {
    override fun invoke() {
        screen.scanner?.enableTorch(true)
    }
}

class CardScannerStopAction(val screen: SSCardScannerScreen) : Action<Unit> {
    override fun invoke() {
        screen.viewModel.navigator.navigateBack()
    }
}
