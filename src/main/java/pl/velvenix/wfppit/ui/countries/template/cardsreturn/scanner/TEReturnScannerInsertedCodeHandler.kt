package pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner

import pl.velvenix.wfppit.session.hideKeyboard

class TEReturnScannerInsertedCodeHandler(val screen: TEReturnScannerScreen) : (String) -> Unit {
  override fun invoke(insertedCode: String) {
    screen.viewModel.processCode(insertedCode, false)
    // The keyboard is hidden only while the screen is attached to an activity.
    screen.activity?.let { hideKeyboard(it) }
  }
}
