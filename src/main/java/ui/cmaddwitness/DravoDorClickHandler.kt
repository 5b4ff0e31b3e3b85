/*
 * A reusable click callback bound to a screen and an action code; invoking it rewrites the state
 * of the screen's view model and changes only the exit dialog flag.
 */
package ui.cmaddwitness

import pl.velvenix.wfppit.ui.countries.cm.pridatia.dravodor.CMDravoDorScreen

// Action 0 hides the exit flow dialog, any other action shows it
public class DravoDorClickHandler(
  val `screen`: CMDravoDorScreen,
  val `action`: Int,
) : () -> Unit {
  override fun invoke(): Unit = when (action) {
    0 ->     run {
      val viewModel = screen.viewModel
      viewModel.setValue(viewModel.value.copy(isExitFlowDialogVisible = false))
    }
    else ->     run {
      val viewModel = screen.viewModel
      viewModel.setValue(viewModel.value.copy(isExitFlowDialogVisible = true))
    }
  }
}
