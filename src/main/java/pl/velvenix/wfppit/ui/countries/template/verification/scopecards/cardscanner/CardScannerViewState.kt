/*
 * Holds the card scanner screen's loading flag, whether the screen is resumed, and the last card
 * number processed, which is shown on screen when present.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class CardScannerViewState(
  override val isLoading: Boolean = false,
  val resume: Boolean = true,
  val scannedCardNumber: String? = null,
) : Loadable {
  override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)

  override fun toString(): String =
    "TEVerificationCardScannerViewState(isLoading=$isLoading, resume=$resume, scannedCardNumber=$scannedCardNumber)"
}
