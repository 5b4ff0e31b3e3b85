package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched

import functional.Action

/** The back arrow of the Republic of Congo's PIN match bar (simcards' ScreenContentLambda's case 25, with 0): goes back. */
class CGPinMatchedAction(val screen: CGPinMatchedScreen, val id: Int) : Action<Unit> {
    override fun invoke() = screen.viewModel.navigator.navigateBack()
}
