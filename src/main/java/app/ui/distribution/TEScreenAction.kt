package app.ui.distribution

import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification.TECardVerificationScreen

/**
 * The Template scope card check's Scan the card (action 0, the one the lowered content names): the card
 * scanner opens.
 */
class TEScreenAction(val screen: TECardVerificationScreen, val action: Int) : () -> Unit {
    override fun invoke() = screen.viewModel.onScanCardClicked()
}
