/*
 * Handles a back press on the no-identity bank card verification screen: kind 0 pops back to the
 * verification starting screen and keeps it on the stack, while any other kind shows the exit-flow
 * dialog through view-model state.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity

import functional.Action
import pl.velvenix.wfppit.productiontest.R

class BackPressCallback(val screen: TEBankCardVerificationNoIdentityScreen, val kind: Int) : Action<Any>, () -> Any {
   override fun invoke(): Any {
      if (this.kind != 0) {
         val viewModel = this.screen.viewModel
         viewModel.setValue(viewModel.getValue().copy(isExitFlowDialogVisible = true))
      } else {
         this.screen.viewModel.navigator.popBackStack(R.id.templateVerificationStartingScreen, false)
      }

      return Unit
   }
}
