package pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner

import pl.velvenix.wfppit.session.hideKeyboard

class InsertedCodeHandler(private val screen: TEDocumentScannerScreen) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The typed code must be a String, or this cast throws.
        val insertedCode = p1 as String
        screen.viewModel.processCode(insertedCode)
        screen.activity?.hideKeyboard()
    }
}
