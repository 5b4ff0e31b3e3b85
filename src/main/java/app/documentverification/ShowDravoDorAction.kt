/*
 * Chooses between two outcomes by which: 0 opens the Dravo Dor screen with the view model's flow
 * data, and any other value calls popBackStack with the verification method screen's id and false.
 */
package app.documentverification

import functional.Action
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.documentverification.LBDocumentVerificationScreen

internal class ShowDravoDorAction(
    private val screen: LBDocumentVerificationScreen,
    private val which: Int
) : Action<Unit> {
    override fun invoke() {
        when (which) {
            // The flow data is read only in this branch, so an unset lateinit field fails here and
            // not on the back-stack path.
            0 -> screen.viewModel.navigator.navigate(
                DocumentVerificationDirections.ShowDravoDorDirection(
                    screen.viewModel.cardTeldaTixData
                )
            )
            else -> screen.viewModel.navigator.popBackStack(R.id.lbSCLVerificationMethodScreen, false)
        }
    }
}
