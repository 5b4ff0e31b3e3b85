package tesimcardsverification

import androidx.navigation.fragment.findNavController
import functional.Action
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverification.TEGalroViaVerificationScreen

/**
 * The back of the Template SIM card check's title bar as ScreenContent's case 3 builds it
 * (nothing builds that case, the screen that runs, TEGalroViaVerificationScreen, drawing its own bar): kind 1
 * goes back one step.
 */
class TESimcardsCardVerificationAction(val screen: TEGalroViaVerificationScreen, val kind: Int) : Action<Unit> {
    override fun invoke() {
        screen.findNavController().popBackStack()
    }
}
