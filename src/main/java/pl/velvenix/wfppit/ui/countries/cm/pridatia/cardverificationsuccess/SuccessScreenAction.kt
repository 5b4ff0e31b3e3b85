/*
 * A callable action bound to the success screen: id 0 marks the state as distributed, and any
 * other id navigates up. It reads screen.viewModel, so the screen's onCreateView must have run
 * first.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess

import functional.Action
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState

class SuccessScreenAction(
  val screen: CMCardVerificationSuccessScreen,
  val actionId: Int,
) : () -> Unit, Action<Unit> {
  override operator fun invoke() {
    val vm = screen.viewModel
    if (actionId == 0) {
      vm.updateState(vm.currentState.copy(distributed = true))
    } else {
      vm.navigator.navigateUp()
    }
  }
}
