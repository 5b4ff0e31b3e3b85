/*
 * Reacts to the comment actions of the no-identity bank card verification screen: kind 0 shows the
 * add-comment dialog through view-model state, and any other kind clears the comment.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity

import functional.Action

class ObserverCallback(val screen: TEBankCardVerificationNoIdentityScreen, val kind: Int) : Action<Any> {
   override fun invoke(): Any {
      if (this.kind != 0) {
         this.screen.viewModel.setComment(null)
      } else {
         val viewModel = this.screen.viewModel
         viewModel.setValue(viewModel.getValue().copy(isAddCommentDialogVisible = true))
      }

      return Unit
   }
}
