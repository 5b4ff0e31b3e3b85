/*
 * Sends an entered code through the same processCode path that scanned barcodes take, then hides
 * the soft keyboard.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class InsertedCodeHandler(private val screen: TEDocumentScannerScreen) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val insertedCode = p1 as String
        screen.viewModel.processCode(insertedCode)
        screen.activity?.let {
            // When nothing has focus, a new View supplies the window token so the hide call still
            // gets one.
            val view = it.currentFocus ?: View(it)
            (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
