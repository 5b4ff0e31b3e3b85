package cmaddeditid

import androidx.navigation.fragment.findNavController
import functional.Action
import pl.velvenix.wfppit.ui.countries.cm.pridatia.lorratra.CMLorraTraScreen

/**
 * The back of Cameroon's ID form title bar as ScreenContent's case 4 builds it (nothing builds
 * that case, the screen drawing its own bar): kind 1 goes back one step, as that bar's back does.
 */
class CMLorraTraAction(val screen: CMLorraTraScreen, val kind: Int) : Action<Unit> {
    override fun invoke() {
        screen.findNavController().popBackStack()
    }
}
