package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.launchLoadingSingular

/**
 * Distribute, on the card success's content (CardScannerContent's case 6): the card goes to the
 * collector, then the confirmation shows it.
 */
class DistributeCallback(private val screen: TEZINLICardVerificationSuccessScreen) : () -> Unit {
    override fun invoke() {
        with(screen.viewModel) {
            // Navigation runs only after the interactor returns; if the distribution throws, the
            // confirmation screen is never reached.
            launchLoadingSingular {
                distributeCardInteractor(flowData)
                // The same flow data passed to the interactor is forwarded, so the confirmation
                // shows the distribution that was just made.
                navigator.navigate(CardVerificationSuccessDestinations.ShowConfirmationScreen(flowData))
            }
        }
    }
}
