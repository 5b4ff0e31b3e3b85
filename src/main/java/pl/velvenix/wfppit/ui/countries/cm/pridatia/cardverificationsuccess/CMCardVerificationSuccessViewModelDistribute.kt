/*
 * Hands the flow data to the distribute interactor and, once that returns without throwing, opens
 * the confirmation screen with the same data.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess

suspend fun CMCardVerificationSuccessViewModel.distribute() {
  distributeCardInteractor.distribute(cardTeldaTixData)
  navigator.navigate(
      CMCardVerificationSuccessScreenDirections.showConfirmationScreen(
          cardTeldaTixData,
      ),
  )
}
