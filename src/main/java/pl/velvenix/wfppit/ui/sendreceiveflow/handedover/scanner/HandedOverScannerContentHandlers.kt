package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner

import pl.velvenix.design.components.scanner.ScannerMethodType

/*
 * What the lowered return scanner content (cardsreturn ScannerContent, its last case) calls on the
 * handed-over scanner and reads from its state, under the names it gives them: what the screen does itself.
 */

val SRFHandedOverCardsScannerViewState.scannerMethodType: ScannerMethodType get() = scannerType
val SRFHandedOverCardsScannerViewState.message: String? get() = scannedCodeLabel
val SRFHandedOverCardsScannerViewState.isScanning: Boolean get() = resume
val SRFHandedOverCardsScannerViewState.hasScannedCards: Boolean get() = scannedPaymentsCount > 0

fun SRFHandedOverCardsScannerScreen.onCodeScanned(code: String) {
    if (viewModel.value.resume) viewModel.processCode(code)
}

fun SRFHandedOverCardsScannerScreen.onScannerMethodChanged(type: ScannerMethodType) {
    viewModel.value = viewModel.value.copy(scannerType = type)
}

fun SRFHandedOverCardsScannerScreen.onNumberEnteredManually(number: String) = viewModel.processCode(number)

fun SRFHandedOverCardsScannerScreen.onScanNextClicked() = viewModel.resumeScanning()

/** Done leaves the scanner, as its back button does. */
fun SRFHandedOverCardsScannerScreen.onDoneScanningClicked() = requireActivity().onBackPressedDispatcher.onBackPressed()
