/*
 * Sends a typed household code to the screen's view model, then hides the keyboard if the fragment
 * is attached to an activity.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner

import pl.velvenix.wfppit.session.hideKeyboard

class InsertedCodeHandler(private val screen: MGHouseholdScannerScreen) : (String) -> Unit {

    override fun invoke(insertedCode: String) {
        screen.getViewModel().processCode(insertedCode)

        screen.activity?.hideKeyboard()
    }
}
