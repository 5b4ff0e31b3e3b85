/*
 * Handles a code typed by the user: processes it under the loading state and hides the keyboard.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner

import pl.velvenix.wfppit.mvvm.launchLoading
import pl.velvenix.wfppit.session.hideKeyboard

class CodeInsertedHandler(
  private val screen: LBHouseholdScannerScreen,
) : (Any?) -> Unit {
  override fun invoke(insertedCode: Any?): Unit {
      // Throws if the value is null or not a String.
      val shortCode = insertedCode as String
      val viewModel = screen.viewModel
      viewModel.launchLoading {
        processCode(shortCode, viewModel = viewModel)
      }
      screen.activity?.let {
        it.hideKeyboard()
      }

  }
}
