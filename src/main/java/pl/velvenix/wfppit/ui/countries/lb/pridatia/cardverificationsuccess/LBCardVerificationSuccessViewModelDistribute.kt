/*
 * Runs the distribute step as a coroutine body. It hands the view model's cardTeldaTixData to
 * distributeCardInteractor, then navigates to the confirmation screen with the same data.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess

import kotlinx.coroutines.CoroutineScope

internal class LBCardVerificationSuccessViewModelDistribute(
        private val viewModel: LBCardVerificationSuccessViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.distributeCardInteractor.invoke(viewModel.cardTeldaTixData)

        // Reached only after the interactor call returns; if that call throws, no navigation
        // happens.
        viewModel.navigator.navigate(
                LBCardVerificationSuccessScreenDirections.ShowConfirmationScreen(viewModel.cardTeldaTixData)
        )
    }
}
