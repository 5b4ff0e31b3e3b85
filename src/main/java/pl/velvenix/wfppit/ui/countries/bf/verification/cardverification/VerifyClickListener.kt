/*
 * Follows the same steps as ProceedClickListener: inside launchInScope it sends
 * verificationFlowData through the interactor and then opens the confirmation screen, so
 * navigation happens only after execute returns without throwing.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.cardverification

import android.view.View
import coroutines.launchInScope

class VerifyClickListener (val screen: BFCardVerificationScreen) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = screen.viewModel
        launchInScope(viewModel) {
            viewModel.sendVerificationResultInteractor.execute(viewModel.verificationFlowData)
            viewModel.navigator.navigate(
                CardVerificationDirections.OpenVerificationConfirmationScreen(viewModel.verificationFlowData)
            )
        }
    }
}
