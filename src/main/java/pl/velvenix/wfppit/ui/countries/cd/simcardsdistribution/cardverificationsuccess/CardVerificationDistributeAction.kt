/*
 * Click handler for the distribute button. Inside launchLoadingSingular it runs
 * distributeCardInteractor with the screen's TeldaTix data, then opens the confirmation screen.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverificationsuccess

import pl.velvenix.wfppit.mvvm.launchLoadingSingular

class CardVerificationDistributeAction(private val screen: CDSimcardsCardVerificationSuccessScreen) : () -> Unit {
    override fun invoke() {
        with(screen.viewModel) {
            launchLoadingSingular {
                distributeCardInteractor(
                    cardTeldaTixData,
                )
                // Runs after the interactor call in the same block, so navigation happens only
                // when that call returns without throwing.
                navigator.navigate(
                    directions = CardVerificationSuccessDestinations.ShowSimcardsConfirmationScreen(
                        cdSimcardsTeldaTixData = cardTeldaTixData,
                    ),
                )
            }
        }
    }
}
