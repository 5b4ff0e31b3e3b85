package app.mzcollector

import functional.Action
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.welbevia.MZWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.welbevia.navBack

/** The back arrow of Mozambique's collector's bar (simcards' ScreenContentLambda's case 8, with 1): the screen's navBack. */
class MzCollectorAction(val screen: MZWelbeViaScreen, val id: Int) : Action<Unit> {
    override fun invoke() = screen.navBack.invoke()
}
