package callbacks

import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.CGPinMatchedScreen

/**
 * The R8 callback hub the lowered Republic of Congo PIN matched names for its leave question's
 * confirmation (its case 21, the one a line calls): the screen is left.
 */
class InfoCallback(val kind: Int, val screen: Any) : () -> Unit {
    override fun invoke() {
        (screen as CGPinMatchedScreen).viewModel.navigator.navigateBack()
    }
}
