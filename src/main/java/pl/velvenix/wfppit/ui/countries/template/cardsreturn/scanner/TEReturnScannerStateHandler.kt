/*
 * Reacts to each view state. Camera fallback analysis runs only while scanning is resumed in
 * camera mode, and a flagged conflict opens the dialog once.
 */
package pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.utils.DialogHelper
import pl.velvenix.wfppit.utils.formatSubTypeText

class TEReturnScannerStateHandler(val screen: TEReturnScannerScreen) : (TEReturnScannerViewState) -> Unit {
  override fun invoke(value: TEReturnScannerViewState) {
    with(value) {
      if (resume && scannerType == ScannerMethodType.CAMERA) screen.scannerCamera?.startFallbackAnalysis()
      else screen.scannerCamera?.stopFallbackAnalysis()
      if (showConflictOccurredDialog && conflictedItem != null) {
        DialogHelper.showConflictDialog(
          screen.requireContext(),
          conflictedItem.scopecardNumber ?: conflictedItem.barcode,
          formatSubTypeText(screen.requireContext(), conflictedItem.subType, 1),
          TEReturnScannerActionHandler(screen),
          {}
        )
        // Clearing the flag right after the dialog opens stops the next state emission from
        // opening it again. The conflicted item stays in the state until the accept action takes
        // it.
        screen.viewModel.value = screen.viewModel.value
          .copy(showConflictOccurredDialog = false)
      }
    }
  }
}
