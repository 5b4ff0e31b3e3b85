package app.ui.content

import functional.Action
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentverification.TESimcardsDocumentVerificationScreen

/**
 * The back of the Template SIM card ID check's title bar (ScreenContent's case 0): kind 1 goes
 * back through the activity's dispatcher, so the screen's back callbacks run as for a system back press.
 */
class SolteTiaDocumentVerificationAction(val screen: TESimcardsDocumentVerificationScreen, val kind: Int) : Action<Unit> {
    override fun invoke() = screen.requireActivity().onBackPressedDispatcher.onBackPressed()
}
