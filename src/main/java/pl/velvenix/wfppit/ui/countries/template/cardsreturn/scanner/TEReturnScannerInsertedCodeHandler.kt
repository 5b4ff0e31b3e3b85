/*
 * Handles a code typed by hand: it sends the code to the view model as non-NFC, then hides the
 * soft keyboard.
 */
package pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class TEReturnScannerInsertedCodeHandler(val screen: TEReturnScannerScreen) : (String) -> Unit {
  override fun invoke(insertedCode: String) {
    screen.viewModel.processCode(insertedCode, false)
    screen.activity?.let {
      // With nothing focused, a new View still gives the call a view to take a window token from.
      val view = it.currentFocus ?: View(it)
      (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
  }
}
