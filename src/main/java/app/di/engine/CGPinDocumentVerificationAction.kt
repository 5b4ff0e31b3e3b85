package app.di.engine

import functional.Action
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentverification.CGPinDocumentVerificationScreen

/**
 * The back of the PIN ID check's title bar as ScreenContent's case 1 builds it (nothing builds
 * that case, the screen drawing its own bar): kind 1 goes back as that bar's back does.
 */
class CGPinDocumentVerificationAction(val screen: CGPinDocumentVerificationScreen, val kind: Int) : Action<Unit> {
    override fun invoke() = screen.requireActivity().onBackPressedDispatcher.onBackPressed()
}
