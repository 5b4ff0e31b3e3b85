package app.tenotpersonalized

import functional.Action
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.lorratra.TESimcardsLorraTraScreen

/**
 * The back arrow of the Template ID form's bar (simcards' ScreenContentLambda's case 12, with 0), on the ID form in
 * the build (TESimcardsLorraTraScreen, whose own bar goes back the same way).
 */
class TESolteTiaLorraTraCallback(val screen: TESimcardsLorraTraScreen, val id: Int) : Action<Unit> {
    override fun invoke() = screen.viewModel.goBack()
}
