/*
 * Start re-enables scanning and keeps the collected items; finish navigates back and replaces the
 * state with defaults, dropping the items.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner

val ReturnScannerScreen.startScanningAction: () -> Unit
    get() =
        {
            viewModel.resetState()
        }
val ReturnScannerScreen.finishAction: () -> Unit
    get() =
        {
            viewModel.navigator.navigateBack()
            viewModel.value = ReturnScannerState()
        }
