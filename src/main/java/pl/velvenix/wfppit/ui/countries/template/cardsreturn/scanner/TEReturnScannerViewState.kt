/*
 * Holds the immutable state of the return scanner, and every change is made through copy.
 * withLoading meets Loadable by copying the state with a new isLoading value.
 */
package pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner

import app.distribution.model.DistributionItem
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

data class TEReturnScannerViewState(
  override val isLoading: Boolean = false,
  val resume: Boolean = true,
  val scannedCodeLabel: String? = null,
  val showConflictOccurredDialog: Boolean = false,
  val conflictedItem: DistributionItem? = null,
  val itemsToReturnList: List<DistributionItem> = emptyList(),
  val scannerType: ScannerMethodType = ScannerMethodType.CAMERA,
) : Loadable {
  override fun withLoading(loading: Boolean): TEReturnScannerViewState =
    copy(isLoading = loading)

}
