/*
 * Serves three screen actions from one callable, chosen by kind: 0 pops back to the verification
 * method screen, 1 navigates back, and any other value marks the state finished and opens the card
 * scanner.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification

import pl.velvenix.wfppit.productiontest.R

internal class CDSimcardsCardVerificationCallbacks(
    private val screen: CDSimcardsCardVerificationScreen,
    private val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            // Passing false keeps the method screen itself on the back stack.
            0 -> screen.viewModel.navigator.popBackStack(R.id.cdSimcardsVerificationMethodScreen, false)
            1 -> screen.viewModel.navigator.navigateBack()
            else -> {
                val vm = screen.viewModel

                vm.value = vm.value.copy(isFinished = true)
                vm.navigator.navigate(CardVerificationDestinations.ShowCardScannerScreen(vm.cardTeldaTixData))
            }
        }
    }
}
