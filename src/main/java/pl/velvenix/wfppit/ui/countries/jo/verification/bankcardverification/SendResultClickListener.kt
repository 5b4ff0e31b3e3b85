/*
 * Handles the send button by launching a main coroutine that runs the view model's interactor on
 * the flow data. Only after that call returns does it navigate to the confirmation screen with the
 * same data.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification

import android.view.View
import coroutines.launchMain

class SendResultClickListener(
  val screen: JOBankCardVerificationScreen,
) : View.OnClickListener {
  override fun onClick(v: View?) {
    with(screen.viewModel) {
      launchMain {
        interactor.execute(verificationFlowData)
        navigator.navigate(
          BankCardVerificationScreenDirections.OpenVerificationConfirmationScreen(verificationFlowData),
        )
      }
    }
  }
}
