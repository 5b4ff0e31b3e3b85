/*
 * On click, runs the view model's interactor with the stored flow data inside the view model's
 * launch, then navigates to confirmation. Navigation happens only after the interactor returns and
 * is never reached if it throws.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.nocard

import android.view.View

class NavigateToConfirmationClickListener(
    private val container: NEVerificationNoCardScreen
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(container.viewModel) {
            launch {
                interactor(verificationFlowData)
                navigator.navigate(
                    NEVerificationNoCardScreenDirections.openVerificationConfirmationScreen(
                        verificationFlowData
                    )
                )
            }
        }
    }
}
